/*
 * Lists bidding results with an HTML-rendered title and a shortened content preview, and tracks
 * one highlighted row by its position. Tapping a row or its obtain button records whether the user
 * came from search, then opens the report-creating screen for that item's id.
 */
package com.wellelor.bidding.guideb

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.normenex.lib.ui.CommonRechargeActivity
import com.normenex.lib.util.ActivityUtilsMore
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import kotlin.math.min

class SearchAdapter : BaseLoadMoreAdapter<BiddingEntity>(R.layout.item_guide_data_bidding) {

    /**
     * Position of the highlighted row; -1 means none.
     */
    var selectedIndex = -1
        set(value) {
            // The old row is redrawn unless it was -1, then the new one, so only one row looks
            // selected.
            val preIndex = field
            field = value
            if (preIndex != -1) {
                this.notifyItemChanged(preIndex)
            }
            this.notifyItemChanged(value)
        }

    init {
        this.setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            CommonRechargeActivity.setFromSearch(ActivityUtilsMore.isFromSearch())
            GuideReportCreatingActivity.openActivity(item.id)
        }
    }

    override fun convert(holder: BaseViewHolder, item: BiddingEntity) {
        holder.setText(R.id.bid_title_textView, Html.fromHtml(item.originTitle, Html.FROM_HTML_MODE_LEGACY))
        // Content is cut to its first 200 characters before HTML parsing: a 500-character text
        // keeps 200, a 50-character one stays whole.
        holder.setText(R.id.bid_content_textView, Html.fromHtml(item.originContent.substring(0, min(200, item.originContent.length)), Html.FROM_HTML_MODE_LEGACY))
        holder.setText(R.id.publish_time_textView, "${item.timeTips}发布")
        holder.setText(R.id.bidding_type_textView, item.typeName)
        holder.setText(R.id.location_textView, item.cityName)
        // Location and amount views are hidden when their text is null or empty.
        holder.setGone(R.id.location_textView, item.cityName.isNullOrEmpty())
        holder.setText(R.id.phone_textView, item.projectAmount)
        holder.setGone(R.id.phone_textView, item.projectAmount.isNullOrEmpty())
        // Compared with the holder's current position, so rebinding after selectedIndex changes
        // moves the highlight.
        val selected = selectedIndex == holder.absoluteAdapterPosition
        holder.getView<View>(R.id.content_layout).isSelected = selected
        holder.getView<View>(R.id.interest_textView).isSelected = selected
        holder.getView<View>(R.id.obtain_textView).setOnClickListener {
            CommonRechargeActivity.setFromSearch(ActivityUtilsMore.isFromSearch())
            GuideReportCreatingActivity.openActivity(item.id)
        }
    }

}
