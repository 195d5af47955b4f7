/*
 * A two-level list in which each region row holds a three-column grid of its provinces. One
 * province selection, selectRegion, is shared across all the grids. Tapping a province stores it
 * and refreshes both the region row that held the previous choice and the tapped cell. It then
 * passes the province to onSelectListener.
 */
package com.wellelor.bidding.home

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.entity.ProvinceEntity
import com.normenex.lib.entity.RegionEntity
import com.wellelor.bidding.R

class RegionAdapter(val onSelectListener: (select: ProvinceEntity) -> Unit) : BaseQuickAdapter<RegionEntity, BaseViewHolder>(R.layout.item_guide_region_choice) {
    var selectRegion: ProvinceEntity? = null
    override fun convert(holder: BaseViewHolder, item: RegionEntity) {
        holder.setText(R.id.region_textView, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.region_recyclerView)
        val adapter = ProvinceAdapter()
        // 初始化GridLayoutManager，每行显示3个项
        val layoutManager = GridLayoutManager(recyclerView.context, 3)

        // 为RecyclerView设置布局管理器和适配器
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, i ->
            val province = adapter.getItem(i)
            // Tapping the province that is already selected does nothing and does not call the
            // listener again.
            if (selectRegion == province) return@setOnItemClickListener
            //上次选择的位置
            var lastSelectIndex = -1
            if (selectRegion != null) {
                // This finds the first region row whose province list contains the previous
                // selection.
                data.forEachIndexed { index, regionEntity ->
                    if (lastSelectIndex == -1 && regionEntity.provinceList.contains(selectRegion)) lastSelectIndex = index
                }
            }
            selectRegion = province
            // Rebinding that row builds a fresh ProvinceAdapter, so the previously selected cell
            // is redrawn as unselected.
            notifyItemChanged(lastSelectIndex)
            adapter.notifyItemChanged(i)
            onSelectListener.invoke(province)
        }
        // The grid gets a mutable copy of the region's province list.
        adapter.setNewInstance(item.provinceList.toMutableList())
    }

    inner class ProvinceAdapter : BaseQuickAdapter<ProvinceEntity, BaseViewHolder>(R.layout.item_guide_province_choice) {
        override fun convert(holder: BaseViewHolder, item: ProvinceEntity) {
            holder.getView<TextView>(R.id.name_textView).text = item.name
            // A cell shows as selected only when its province equals the outer adapter's
            // selectRegion.
            holder.getView<TextView>(R.id.name_textView).isSelected = this@RegionAdapter.selectRegion == item
        }
    }
}
