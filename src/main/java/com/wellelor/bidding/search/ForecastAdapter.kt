/*
 * Binds each forecast to a row showing its title, the forecast purchase window and a strip of tag
 * views built by BiddingTagUtil.
 */
package com.wellelor.bidding.search

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.ForecastEntity
import com.wellelor.bidding.util.BiddingTagUtil
import com.wellelor.bidding.util.TagEntity

class ForecastAdapter : BaseQuickAdapter<ForecastEntity, BaseViewHolder>(R.layout.item_company_bid_forecast) {
    override fun convert(holder: BaseViewHolder, item: ForecastEntity) {
        holder.setText(R.id.name_textView, item.originTitle)
        holder.setText(R.id.time_textView, "预测采购时间：${item.forecastStartTime}至${item.forecastEndTime}")
        holder.getView<LinearLayout>(R.id.bid_tag_layout).apply {
            // Rows are recycled, so the old tags are cleared first; without this, each rebind
            // would append three more tags.
            removeAllViews()
            val tags = mutableListOf<TagEntity>()
            tags.add(TagEntity("预测"))
            // Only the city tag passes a type, "location"; the other two tags rely on TagEntity's
            // remaining parameters.
            tags.add(TagEntity(item.cityName, "location"))
            tags.add(TagEntity("电话"))
            tags.forEach {
                addView(BiddingTagUtil.getTagView(context, it.tag, it.type, it.typeName))
            }
        }
    }
}
