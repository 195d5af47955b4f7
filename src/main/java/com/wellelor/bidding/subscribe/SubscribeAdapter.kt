/*
 * Shows each subscription's name, region and keywords, turning its comma-separated region ids into
 * text through ChinaRegionUtil.
 */
package com.wellelor.bidding.subscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.util.ChinaRegionUtil
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.SubscribeEntity

class SubscribeAdapter : BaseQuickAdapter<SubscribeEntity, BaseViewHolder>(R.layout.item_subscribe_setting) {

    override fun convert(holder: BaseViewHolder, item: SubscribeEntity) {
        holder.setText(R.id.name_textView, item.name)
        // The id "0" is shown as 全国 without any region lookup.
        if (item.cityId == "0") {
            holder.setText(R.id.location_textView, "全国")
        } else {
            // Only the first id is looked up. A province match shows the province name alone, even
            // when more ids follow.
            val list = item.cityId.split(",")
            val provinceById = ChinaRegionUtil.getProvinceById(list[0])
            if (provinceById == null) {
                val cityById = ChinaRegionUtil.getCityById(list[0])
                // If the id matches neither, the location text is cleared.
                if (cityById != null) {
                  // A city match shows its province and name, adding 等 when more ids follow; for
                  // example, two ids give "province city等".
                  holder.setText(
                      R.id.location_textView,
                      "${cityById.province} ${cityById.name}" + if (list.size > 1) "等" else ""
                  )
                } else {
                  holder.setText(R.id.location_textView, "")
                }
            } else {
                holder.setText(R.id.location_textView, provinceById.name)
            }
        }
        // Keywords are joined with commas, and an empty list gives empty text.
        holder.setText(R.id.keyword_textView, item.keyword.joinToString(","))
    }
}
