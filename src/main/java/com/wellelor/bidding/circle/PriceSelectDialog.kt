/*
 * Bottom dialog for picking a price range, either as a preset from a list or as a custom start and
 * end typed into two text fields. It reports start, end and a label through onSelected. A preset
 * tap clears the custom fields, and confirm prefers the custom fields when both are filled.
 */
package com.wellelor.bidding.circle

import android.content.Context
import android.os.Bundle
import com.normenex.lib.dialog.ZZBottomDialog
import com.wellelor.bidding.databinding.DialogPriceSelectBinding
import com.wellelor.bidding.search.popup.TimeAdapter

class PriceSelectDialog(context: Context, private val onSelected: (String, String, String) -> Unit) : ZZBottomDialog(context) {
    lateinit var mDataBinding: DialogPriceSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDataBinding = DialogPriceSelectBinding.inflate(layoutInflater)
        setView(mDataBinding.root)

        initView()
    }

    private val priceAdapter = TimeAdapter()
    private fun initView() {
        mDataBinding.timeRecyclerView.adapter = priceAdapter
        val list = mutableListOf<String>()
        list.add("全部")
        list.add("0-50万")
        list.add("50-200万")
        list.add("200-500万")
        list.add("500-1000万")
        list.add("1000万以上")
        priceAdapter.setNewInstance(list)
        priceAdapter.setSelectedIndex(0)
        // Clearing both custom fields makes the tapped preset the one that confirm uses.
        priceAdapter.setOnItemClickListener { _, _, position ->
            mDataBinding.startTimeTextView.text = null
            mDataBinding.endTimeTextView.text = null
            priceAdapter.notifySelectedItem(position)
        }
        mDataBinding.confirmButton.setOnClickListener {

            // Both fields must be non-empty; if only one is filled, the preset selection is used
            // instead.
            if (mDataBinding.startTimeTextView.text.isNotEmpty() && mDataBinding.endTimeTextView.text.isNotEmpty()) {
                onSelected(mDataBinding.startTimeTextView.text.toString(),
                        mDataBinding.endTimeTextView.text.toString(), "自定义")
                dismiss()
                return@setOnClickListener
            }
            val selectName = priceAdapter.getItem(priceAdapter.getSelectedIndex())
            // Start and end are mapped from the selected index; for example, index 2 gives start
            // 50 and end 200, and index 0 gives 0 and 0.
            val startPrice = when (priceAdapter.getSelectedIndex()) {
                0 -> "0"
                1 -> "0"
                2 -> "50"
                3 -> "200"
                4 -> "500"
                5 -> "1000"
                else -> "0"
            }
            val endPrice = when (priceAdapter.getSelectedIndex()) {
                0 -> "0"
                1 -> "50"
                2 -> "200"
                3 -> "500"
                4 -> "1000"
                5 -> "1000000"
                else -> "0"
            }
            onSelected(startPrice, endPrice, selectName)
            dismiss()
        }
    }

}
