/*
 * Binds plain text options on a guide page and marks a row selected when its adapter position is
 * in selectedList. Callers must update that list and refresh rows themselves.
 */
package com.wellelor.bidding.guide

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.DelayAnimationAdapter
import com.wellelor.bidding.R

class HopeAdapter : DelayAnimationAdapter<String, BaseViewHolder>(R.layout.item_guide_normal_choice) {

    val selectedList = mutableListOf<Int>()

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.name_textView).apply {
            text = item
            isSelected = selectedList.contains(holder.absoluteAdapterPosition)
        }
    }
}
