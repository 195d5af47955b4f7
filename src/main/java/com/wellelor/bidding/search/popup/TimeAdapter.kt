/*
 * Single-choice list of plain strings whose selected index can be read and set from outside;
 * PriceSelectPopup reuses it for its price ranges.
 */
package com.wellelor.bidding.search.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R

class TimeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_popup_time) {
    /**
     * The default of 4 preselects the fifth row; callers with other lists change it through
     * setSelectedIndex.
     */
    private var selectedIndex = 4

    fun notifySelectedItem(pos: Int) {
        val lastIndex = selectedIndex
        selectedIndex = pos
        notifyItemChanged(lastIndex)
        notifyItemChanged(pos)
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Only stores the index and redraws nothing, so call it before rows are bound, or refresh the
     * rows afterwards.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        with(holder.getView<TextView>(R.id.time_textView)) {
            text = item
            isSelected = holder.absoluteAdapterPosition == selectedIndex
        }
    }
}
