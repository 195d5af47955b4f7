/*
 * Shows rival companies in a list with logo, name, legal person, registered capital and
 * registration date, and opens the company detail screen when a row is tapped.
 */
package com.wellelor.bidding.subscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.search.CompanyDetailActivity

/**
 * The given list is copied into a new mutable list, so the adapter keeps its own data.
 */
class AnalysisAdapter(rivalList: List<CompanyEntity>): BaseQuickAdapter<CompanyEntity, BaseViewHolder>(R.layout.item_bidding_report_history_company, rivalList.toMutableList()) {
    init {
        setOnItemClickListener { _, _, position ->
            CompanyDetailActivity.openActivity(getItem(position).id, "company.bidding")
        }
    }
    override fun convert(holder: BaseViewHolder, item: CompanyEntity) {
        ZZWebImage.display(
            holder.getView(R.id.logo_imageView),
            item.logo,
            R.mipmap.icon_default_company
        )
        holder.setText(R.id.name_textView, item.name)
        holder.setText(R.id.legal_name_textView, item.legalPerson)
        holder.setText(R.id.register_amount_textView, item.registerCapital)
        holder.setText(R.id.time_textView, item.registerDate)
    }
}
