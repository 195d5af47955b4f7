/*
 * Shows CityEntity names as a single-choice list: one index, held only here, marks the highlighted
 * row, and taps must go through notifySelectedItem so both the old and the new row redraw.
 */
package com.wellelor.bidding.search.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.CityEntity
import com.wellelor.bidding.R

class CityAdapter : BaseQuickAdapter<CityEntity, BaseViewHolder>(R.layout.item_popup_city) {
    /**
     * Starts at 0, so the first city shows as selected before any tap.
     */
    private var selectedIndex = 0

    fun notifySelectedItem(pos: Int) {
        val lastIndex = selectedIndex
        selectedIndex = pos
        notifyItemChanged(lastIndex)
        notifyItemChanged(pos)
    }

    fun getSelectedItem(): CityEntity {
        return getItem(selectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: CityEntity) {
        with(holder.getView<TextView>(R.id.name_textView)) {
            text = item.name
            isSelected = selectedIndex == holder.absoluteAdapterPosition
        }
    }
}
