/*
 * Lists rival companies for a report row, showing each one's name and cooperation count, and opens
 * the company's detail screen when its row is tapped.
 */
package com.wellelor.bidding.subscribe

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.LatentEntity
import com.wellelor.bidding.search.CompanyDetailActivity

class RivalAdapter(rivalList: List<LatentEntity>) :
    BaseQuickAdapter<LatentEntity, BaseViewHolder>(R.layout.item_bidding_report_rival, rivalList.toMutableList()) {

    init {
        // Looks up the tapped entity by position to pass its id to the detail screen.
        setOnItemClickListener { _, _, position ->
            CompanyDetailActivity.openActivity(getItem(position).id, "company.bidding")
        }
    }
    override fun convert(holder: BaseViewHolder, item: LatentEntity) {
        // SpanUtils applies the colour only to the most recently appended piece, so the value is
        // coloured but its label is not.
        holder.setText(
            R.id.name_textView, SpanUtils().append("企业名称：").append(item.name)
                .setForegroundColor(ColorUtils.getColor(com.normenex.lib.R.color.black63)).create()
        )
        holder.setText(
            R.id.cooperate_textView,
            SpanUtils().append("与本项目的采购招标合作过：")
                .append("${item.cooperateNum}次")
                .setForegroundColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                .create()
        )
    }
}
