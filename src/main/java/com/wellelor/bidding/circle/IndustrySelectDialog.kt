/*
 * Shows a bottom dialog with a two-level linked wheel picker filled from the given industry list.
 * On confirm it reports, through onSelect, the ids of the industries selected in the first and
 * second wheels, then closes.
 */
package com.wellelor.bidding.circle

import android.content.Context
import android.os.Bundle
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider
import com.normenex.lib.databinding.DialogCascadePickerBinding
import com.normenex.lib.dialog.ZZBottomDialog
import com.wellelor.bidding.entity.BiddingIndustryEntity

class IndustrySelectDialog(context: Context, private val industryList: List<BiddingIndustryEntity>, private val onSelect: (Int, Int) -> Unit) :
    ZZBottomDialog(context) {
    private lateinit var mDatabinding: DialogCascadePickerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mDatabinding = DialogCascadePickerBinding.inflate(layoutInflater)

        setView(mDatabinding.root)

        mDatabinding.titleTextView.text = "全部行业"

        mDatabinding.linkPicker.setData(IndustryLinkageProvider(industryList))
        mDatabinding.confirmButton.setOnClickListener {
            // Both casts hold only while the linkage provider supplies BiddingIndustryEntity items
            // to each wheel.
            val first = mDatabinding.linkPicker.firstWheelView.currentItem as BiddingIndustryEntity
            val second = mDatabinding.linkPicker.secondWheelView.currentItem as BiddingIndustryEntity
            onSelect(first.id, second.id)
            dismiss()
        }

    }

}
