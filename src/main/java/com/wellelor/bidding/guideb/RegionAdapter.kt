/*
 * Shows regions as headed rows with four-column grids of provinces, and keeps one flat province
 * selection across all rows. Each row's first province is its "全部" (all) entry. A tap on a
 * selected cell deselects it, and deselecting "全部" clears the whole row; a tap on an unselected
 * cell goes through updateProvince, which also keeps an id "0" entry exclusive of all others.
 * Cells read the shared list when bound, so after each change the touched cells or the whole row
 * are redrawn, and the live list is passed to the callback.
 */
package com.wellelor.bidding.guideb

import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.entity.RegionEntity
import com.wellelor.bidding.R

class RegionAdapter(val onCheckChanged: (MutableList<ProvinceEntity>) -> Unit) : BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_guide_region_choice) {

    /**
     * Shared by every row's grid; a cell shows as selected when this list contains its province.
     */
    val selectRegion = mutableListOf<ProvinceEntity>()

    override fun convert(holder: BaseViewHolder, item: RegionEntity) {
        holder.setText(R.id.region_textView, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.region_recyclerView)
        val adapter = ProvinceAdapter()
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val provinceEntity  = adapter.getItem(position)
            Log.e("zz", "provinceEntity: ${provinceEntity.hashCode()}")
            if (selectRegion.contains(provinceEntity)) {
                if (provinceEntity.name == "全部") {
                    // Deselecting "全部" drops every province of this row, so the whole row is
                    // rebound instead of single cells.
                    selectRegion.removeAll(item.provinceList!!)
                    this.notifyItemChanged(holder.absoluteAdapterPosition)
                } else {
                    // the first entry of a region is its "全部" (all) entry
                    if (selectRegion.contains(item.provinceList!![0])) {
                        selectRegion.remove(item.provinceList!![0])
                        adapter.notifyItemChanged(0)
                    }
                    selectRegion.remove(provinceEntity)
                    adapter.notifyItemChanged(position)
                }
            } else {
                updateProvince(provinceEntity, item)
                if (provinceEntity.name != "全部") {
                    // once every other entry is selected, select the "全部" entry as well
                    val list = selectRegion.filter { adapter.data.contains(it) }
                    if (list.size == adapter.data.size - 1) {
                        selectRegion.add(item.provinceList!![0])
                        adapter.notifyItemChanged(0)
                    }
                    adapter.notifyItemChanged(position)
                } else  {
                    // Choosing "全部" adds the whole row, so the row is rebound rather than one
                    // cell.
                    this.notifyItemChanged(holder.absoluteAdapterPosition)
                }
            }
            onCheckChanged.invoke(selectRegion)
        }
        adapter.setNewInstance(item.provinceList!!.toMutableList())
    }

    /**
     * Adds a province to the selection while keeping the id "0" entry exclusive and "全部" expanded
     * into the whole row.
     */
    private fun updateProvince(addProvince: ProvinceEntity, item: RegionEntity) {
        // id "0" is exclusive of every other choice
        if (addProvince.id == "0") {
            selectRegion.clear()
            selectRegion.add(addProvince)
            // Clearing may unmark cells in any row, so every row is rebound.
            this.notifyDataSetChanged()
        } else {
            // Any id "0" selection is dropped first, and outer position 0 is redrawn to clear its
            // mark.
            if (selectRegion.removeIf { it.id == "0" }) {
                this.notifyItemChanged(0)
            }
            if (addProvince.name == "全部") {
                // Removing before adding keeps each province in the list once when "全部" is chosen
                // after some provinces already were.
                selectRegion.removeAll(item.provinceList!!)
                selectRegion.addAll(item.provinceList!!)
            } else {
                selectRegion.add(addProvince)
            }
        }

    }

    inner class ProvinceAdapter : BaseQuickAdapter<ProvinceEntity, BaseViewHolder>(R.layout.item_guide_province_choice) {

        override fun convert(holder: BaseViewHolder, item: ProvinceEntity) {
            holder.getView<TextView>(R.id.name_textView).apply {
                text = item.name
                isSelected = selectRegion.contains(item)
            }
        }


    }

}
