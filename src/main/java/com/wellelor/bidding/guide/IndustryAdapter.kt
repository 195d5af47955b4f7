/*
 * Lists parent industries, each with a three-column grid of its children, and keeps the picked
 * children in one list shared by every grid. Tapping a child toggles it in that list, redraws that
 * cell and passes the list to onCheckChanged.
 */
package com.wellelor.bidding.guide

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingIndustryEntity

class IndustryAdapter(
    val onCheckChanged: (List<BiddingIndustryEntity>) -> Unit
) : BaseQuickAdapter<BiddingIndustryEntity, BaseViewHolder>(R.layout.item_guide_region_choice) {

    /**
     * Membership is checked with equals, so an equal entity from another row counts as already
     * selected.
     */
    val selectedList = mutableListOf<BiddingIndustryEntity>()

    override fun convert(holder: BaseViewHolder, item: BiddingIndustryEntity) {
        holder.setText(R.id.region_textView, item.name)
        holder.getView<RecyclerView>(R.id.region_recyclerView).apply {
            // A new child adapter is made on each bind, and as an inner class it reads the outer
            // selectedList.
            val childAdapter = ChildAdapter()
            layoutManager = GridLayoutManager(context, 3)
            adapter = childAdapter
            childAdapter.setOnItemClickListener { _, _, position ->
                val childEntity = childAdapter.getItem(position)
                if (selectedList.contains(childEntity)) {
                    selectedList.remove(childEntity)
                } else {
                    selectedList.add(childEntity)
                }
                childAdapter.notifyItemChanged(position)
                // The callback receives the live list itself, so later taps change what it holds.
                onCheckChanged.invoke(selectedList)
            }
            childAdapter.setNewInstance(item.children.toMutableList())
        }
    }

    inner class ChildAdapter :
        BaseQuickAdapter<BiddingIndustryEntity, BaseViewHolder>(R.layout.item_guide_province_choice) {
        override fun convert(holder: BaseViewHolder, item: BiddingIndustryEntity) {
            holder.getView<TextView>(R.id.name_textView).apply {
                text = item.name
                isSelected = selectedList.contains(item)
            }
        }
    }
}
