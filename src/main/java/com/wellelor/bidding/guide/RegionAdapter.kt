/*
 * Builds a two-level picker in which each region row holds its own 4-column grid of provinces. All
 * grids share the single selectRegion list owned by the outer adapter. That list decides what each
 * cell draws as selected and is passed to onCheckChanged after every click. The first province of
 * each region acts as its "全部" entry: picking it selects the whole region, and it is added by
 * itself once every other province of that region is picked. An entry whose id is "0" excludes
 * every other choice.
 */
package com.wellelor.bidding.guide

import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.entity.RegionEntity
import com.wellelor.bidding.R

class RegionAdapter(
    val onCheckChanged: (List<ProvinceEntity>) -> Unit
) : BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_guide_region_choice) {

    /**
     * This is the same list object that is handed to onCheckChanged, so whoever holds it sees
     * later changes too. Membership relies on ProvinceEntity equality through contains.
     */
    val selectRegion = mutableListOf<ProvinceEntity>()

    override fun convert(holder: BaseViewHolder, item: RegionEntity) {
        holder.setText(R.id.region_textView, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.region_recyclerView)
        // A new inner adapter is built on every bind, so its click listener captures this row's
        // item and holder.
        val provinceAdapter = ProvinceAdapter()
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = provinceAdapter

        provinceAdapter.setOnItemClickListener { _, _, position ->
            val provinceEntity = provinceAdapter.getItem(position)
            Log.e("zz", "provinceEntity: ${provinceEntity.hashCode()}")
            if (selectRegion.contains(provinceEntity)) {
                if (provinceEntity.name == "全部") {
                    // Deselecting "全部" drops every province of the region and rebinds the whole
                    // row.
                    selectRegion.removeAll(item.provinceList)
                    notifyItemChanged(holder.absoluteAdapterPosition)
                } else {
                    // The first entry of a region is its "all" item
                    if (selectRegion.contains(item.provinceList[0])) {
                        selectRegion.remove(item.provinceList[0])
                        provinceAdapter.notifyItemChanged(0)
                    }
                    selectRegion.remove(provinceEntity)
                    provinceAdapter.notifyItemChanged(position)
                }
            } else {
                updateProvince(provinceEntity, item)
                if (provinceEntity.name != "全部") {
                    val selectProvince =
                        selectRegion.filter { provinceAdapter.data.contains(it) }
                    // For example, with "全部" plus 3 provinces the grid holds 4 entries, so picking
                    // the third province gives 3 == 4 - 1, and "全部" is added.
                    if (selectProvince.size == provinceAdapter.data.size - 1) {
                        selectRegion.add(item.provinceList[0])
                        provinceAdapter.notifyItemChanged(0)
                    }
                    provinceAdapter.notifyItemChanged(position)
                } else {
                    notifyItemChanged(holder.absoluteAdapterPosition)
                }
            }
            // The callback runs after every click, whether it selected or deselected something.
            onCheckChanged(selectRegion)
        }
        provinceAdapter.setNewInstance(item.provinceList.toMutableList())
    }

    /**
     * Runs only on the select path, before the caller adds "全部" or refreshes cells.
     */
    private fun updateProvince(addProvince: ProvinceEntity, item: RegionEntity) {
        // An id of "0" replaces every other choice
        if (addProvince.id == "0") {
            selectRegion.clear()
            selectRegion.add(addProvince)
            notifyDataSetChanged()
        } else {
            // Picking anything else drops an id-"0" entry and then redraws row 0.
            val removeAllResult = selectRegion.removeIf { it.id == "0" }
            if (removeAllResult) {
                notifyItemChanged(0)
            }
            if (addProvince.name == "全部") {
                // Removing first and then adding keeps provinces of the region that were already
                // picked from being listed twice.
                selectRegion.removeAll(item.provinceList)
                selectRegion.addAll(item.provinceList)
            } else {
                selectRegion.add(addProvince)
            }
        }
    }

    inner class ProvinceAdapter :
        BaseQuickAdapter<ProvinceEntity, BaseViewHolder>(R.layout.item_guide_province_choice) {

        override fun convert(holder: BaseViewHolder, item: ProvinceEntity) {
            val textView = holder.getView<TextView>(R.id.name_textView)
            textView.text = item.name
            // The selected state is read from the outer adapter's shared list on every bind.
            textView.isSelected = selectRegion.contains(item)
        }
    }
}
