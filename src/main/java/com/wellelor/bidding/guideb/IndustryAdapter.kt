/*
 * Shows industries as headed rows, each with a three-column grid of its child industries, and
 * keeps one flat selection of children shared across every row. Each bind builds a fresh child
 * adapter whose cells read the shared list to show their selected state. A tap on a child toggles
 * it, redraws that cell and passes the live list to the callback.
 */
package com.wellelor.bidding.guideb

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingIndustryEntity

class IndustryAdapter(val onCheckChanged:(MutableList<BiddingIndustryEntity>) -> Unit): BaseQuickAdapter<BiddingIndustryEntity, BaseViewHolder>(R.layout.item_guide_region_choice) {

    /**
     * Shared by every row's child grid; membership, tested with equals, decides whether a child
     * cell looks selected.
     */
    val selectedList = mutableListOf<BiddingIndustryEntity>()

    override fun convert(holder: BaseViewHolder, item: BiddingIndustryEntity) {
        holder.setText(R.id.region_textView, item.name)
        val recyclerView = holder.getView<RecyclerView>(R.id.region_recyclerView)
        val adapter = ChildAdapter()
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = adapter
        // Tapping the same child twice removes it again; the callback receives this list itself,
        // not a copy.
        adapter.setOnItemClickListener { _, _, position ->
            val item  = adapter.getItem(position)
            if (selectedList.contains(item)) {
                selectedList.remove(item)
            } else {
                selectedList.add(item)
            }
            adapter.notifyItemChanged(position)
            onCheckChanged.invoke(selectedList)
        }
        adapter.setNewInstance(item.children.toMutableList())
    }


    inner class ChildAdapter : BaseQuickAdapter<BiddingIndustryEntity, BaseViewHolder>(R.layout.item_guide_province_choice) {

        override fun convert(holder: BaseViewHolder, item: BiddingIndustryEntity) {
            holder.getView<TextView>(R.id.name_textView).apply {
                text = item.name
                isSelected = selectedList.contains(item)
            }
        }
    }

}
