/*
 * Shows bidding entries as cards with a title, a content excerpt, the type, the city and the
 * amount. Tapping a card opens the project report detail for that entry's id.
 */
package com.wellelor.bidding.subscribe

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity

/**
 * The list is copied, so later changes to bidList do not reach the adapter.
 */
class DetailAdapter(bidList: List<BiddingEntity>) :
    BaseQuickAdapter<BiddingEntity, BaseViewHolder>(
        R.layout.item_guide_data_bidding, bidList.toMutableList()
    ) {

    init {
        // The listener looks up the tapped entry by adapter position at tap time.
        setOnItemClickListener { _, _, i ->
            ProjectReportDetailActivity.openActivity(
                getItem(i).id, "company.bidding"
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: BiddingEntity) {
        // The interest label is always hidden in this list.
        holder.setGone(R.id.interest_textView, true)
        holder.setText(R.id.bid_title_textView, Html.fromHtml(item.originTitle, 0))
        holder.setText(
            R.id.bid_content_textView,
            Html.fromHtml(
                item.originContent.substring(
                    0, 200.coerceAtMost(item.originContent.length)
                ), 0
            )
        )
        holder.setText(R.id.bidding_type_textView, item.typeName)
        holder.setText(R.id.location_textView, item.cityName)
        // City and amount views are hidden when the value is null or empty instead of showing a
        // blank.
        holder.setGone(R.id.location_textView, item.cityName.isNullOrEmpty())
        holder.setText(R.id.phone_textView, item.projectAmount)
        holder.setGone(R.id.phone_textView, item.projectAmount.isNullOrEmpty())
    }
}
