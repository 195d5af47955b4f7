/*
 * Shows HotKeywordEntity names as a single-choice list, highlighting the row whose position equals
 * selectedIndex and returning that entity from getSelectedItem.
 */
package com.wellelor.bidding.search.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.HotKeywordEntity

class ContentAdapter : BaseQuickAdapter<HotKeywordEntity, BaseViewHolder>(R.layout.item_popup_time) {
    /**
     * This is public, but writing it directly redraws no rows; notifySelectedItem sets it and also
     * refreshes the old row and the new row.
     */
    var selectedIndex = 0

    fun notifySelectedItem(pos: Int) {
        val lastIndex = selectedIndex
        selectedIndex = pos
        notifyItemChanged(lastIndex)
        notifyItemChanged(pos)
    }

    fun getSelectedItem(): HotKeywordEntity {
        return getItem(selectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: HotKeywordEntity) {
        with(holder.getView<TextView>(R.id.time_textView)) {
            text = item.name
            isSelected = holder.absoluteAdapterPosition == selectedIndex
        }
    }
}
