/*
 * Same single-choice pattern as the city list, over ProvinceEntity: selectedIndex picks the
 * highlighted row and the entity that getSelectedItem returns.
 */
package com.wellelor.bidding.search.popup

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.ProvinceEntity
import com.wellelor.bidding.R

class ProvinceAdapter : BaseQuickAdapter<ProvinceEntity, BaseViewHolder>(R.layout.item_popup_province) {
    private var selectedIndex = 0

    fun notifySelectedItem(pos: Int) {
        val lastIndex = selectedIndex
        selectedIndex = pos
        // Both the previous row and the new row are rebound; for example, moving from 0 to 2
        // notifies rows 0 and 2, so only one row shows as selected.
        notifyItemChanged(lastIndex)
        notifyItemChanged(pos)
    }

    fun getSelectedItem(): ProvinceEntity {
        return getItem(selectedIndex)
    }

    override fun convert(holder: BaseViewHolder, item: ProvinceEntity) {
        with(holder.getView<TextView>(R.id.name_textView)) {
            text = item.name
            isSelected = selectedIndex == holder.absoluteAdapterPosition
        }
    }
}
