/*
 * A half-translucent dialog lets the user pick one of three day ranges on a wheel and passes the
 * choice to the caller. Confirm reports the wheel position plus one, so the option order here must
 * match the 1, 2, 3 mapping that the caller uses for its labels and requests. Close and cancel
 * dismiss the dialog without calling the listener.
 */
package com.wellelor.bidding.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.wellelor.bidding.databinding.DialogGeneralizeTimePickerBinding

class GeneralizeTimePickerDialog(
    context: Context,
    private val onSelectListener: (Int) -> Unit,
) : Dialog(context, R.style.Translucent_HALF), View.OnClickListener {

    private lateinit var mDataBinding: DialogGeneralizeTimePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DialogGeneralizeTimePickerBinding.inflate(layoutInflater)
        setContentView(mDataBinding.root)
        window?.let {
            val params = window?.attributes
            // The width is the app screen width minus 55dp. For example, a 1080px screen at 3x
            // density gives 1080 - 165 = 915px.
            params?.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(55f)
            it.attributes = params
        }

        // The order sets the reported value: the first option gives 1, the second 2 and the third
        // 3.
        val options = mutableListOf("今日数据", "昨日数据", "近三日数据")
        mDataBinding.optionPicker.setData(options)
        mDataBinding.optionPicker.setDefaultPosition(0)

        mDataBinding.closeImageView.setOnClickListener(this)
        mDataBinding.cancelButton.setOnClickListener(this)
        mDataBinding.confirmButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.wellelor.bidding.R.id.close_imageView, com.wellelor.bidding.R.id.cancel_button -> {
                dismiss()
            }
            com.wellelor.bidding.R.id.confirm_button -> {
                // Positions start at 0, so adding 1 gives the caller a value from 1 to 3.
                onSelectListener.invoke(mDataBinding.optionPicker.wheelView.currentPosition + 1)
                dismiss()
            }
        }
    }
}
