/*
 * Shows a company's latest bids as a short list that expands from three rows to five.
 */
package com.wellelor.bidding.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.LastBiddingEntity

class LastBidAdapter : BaseQuickAdapter<LastBiddingEntity, BaseViewHolder>(R.layout.item_company_info_last) {

    var isExpand = false
        set(value) {
            // Reassigning the flag redraws the list so the new cap in getDefItemCount takes
            // effect.
            field = value
            notifyDataSetChanged()
        }

    /**
     * With 8 items, 3 rows show collapsed and 5 expanded; with 2 items, 2 show either way.
     */
    override fun getDefItemCount(): Int = kotlin.math.min(super.getDefItemCount(), if (isExpand) 5 else 3)

    override fun convert(holder: BaseViewHolder, item: LastBiddingEntity) {
        holder.setText(R.id.name_textView, item.originTitle)
        // An empty amount hides its view instead of leaving a blank line.
        holder.setGone(R.id.money_textView, item.projectAmount.isEmpty())
        holder.setText(R.id.money_textView, item.projectAmount)
        holder.setText(R.id.time_textView, item.issueTime)
    }
}
