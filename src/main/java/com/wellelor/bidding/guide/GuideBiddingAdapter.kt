/*
 * Shows bidding entries as cards in two layouts: the row at position 1 uses a second layout, and
 * every other row uses the default one.
 */
package com.wellelor.bidding.guide

import android.text.Html
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity

class GuideBiddingAdapter : BaseQuickAdapter<BiddingEntity, BaseViewHolder>(0) {

    override fun convert(holder: BaseViewHolder, item: BiddingEntity) {
        holder.setText(R.id.bid_title_textView, Html.fromHtml(item.originTitle, Html.FROM_HTML_MODE_LEGACY))
        // Content is cut to its first 200 characters before HTML parsing, so a 500-character body
        // shows only its first 200, while shorter bodies are kept whole.
        holder.setText(R.id.bid_content_textView, Html.fromHtml(item.originContent.substring(0, Math.min(200, item.originContent.length)), Html.FROM_HTML_MODE_LEGACY))
        holder.setText(R.id.bidding_type_textView, item.typeName)
        holder.setText(R.id.location_textView, item.cityName)
        // The safe call plus elvis hides the view when the city name is null as well as when it is
        // empty; the phone row below works the same way.
        holder.setGone(R.id.location_textView, item.cityName?.isNullOrEmpty() ?: true)
        holder.setText(R.id.phone_textView, item.contactPhone)
        holder.setGone(R.id.phone_textView, item.contactPhone?.isNullOrEmpty() ?: true)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return createBaseViewHolder(parent, if (viewType == 0) R.layout.item_guide_data_bidding else R.layout.item_guide_data_bidding_2)
    }

    override fun getDefItemViewType(position: Int): Int {
        if (position == 1) {
            return 1
        } else
            return 0
    }
}
