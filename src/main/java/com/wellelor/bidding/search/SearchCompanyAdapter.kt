/*
 * Binds each CompanyEntity in a load-more list to a company search row: the logo is loaded through
 * ZZWebImage with a default company icon, followed by name, legal person, registered capital and
 * register date. Tapping a row opens CompanyDetailActivity with the item's id, the source tag
 * "search" and the entity itself.
 */
package com.wellelor.bidding.search

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.CompanyEntity

class SearchCompanyAdapter : BaseLoadMoreAdapter<CompanyEntity>(R.layout.item_search_company) {

    override fun convert(holder: BaseViewHolder, item: CompanyEntity) {
        ZZWebImage.display(
            holder.getView(R.id.logo_imageView), item.logo, R.mipmap.icon_default_company
        )
        holder.setText(R.id.name_textView, item.name)
        holder.setText(R.id.legal_name_textView, item.legalPerson)
        holder.setText(R.id.register_amount_textView, item.registerCapital)
        holder.setText(R.id.time_textView, item.registerDate)
    }

    init {
        // The listener is registered in init, so it exists before any data arrives; position
        // indexes the adapter's current data.
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            CompanyDetailActivity.openActivity(item.id, "search", companyEntity = item)
        }

    }

}
