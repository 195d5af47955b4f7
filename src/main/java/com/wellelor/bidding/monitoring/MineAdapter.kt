/*
 * Binds one monitored company per row: logo, name, an unread-bid badge, the newest bid line, and
 * two tap targets. Tapping the detail area opens the company page. Tapping the monitoring area
 * asks for confirmation, then calls MonitoringViewModel.monitorCompany with false, and drops the
 * row only when that callback reports true.
 */
package com.wellelor.bidding.monitoring

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.MonitoringEntity
import com.wellelor.bidding.search.CompanyDetailActivity
import kotlin.math.min

class MineAdapter : BaseQuickAdapter<MonitoringEntity, BaseViewHolder>(R.layout.item_monitoring_mine) {

    override fun convert(holder: BaseViewHolder, item: MonitoringEntity) {
        ZZWebImage.display(
            holder.getView(R.id.logo_imageView), item.logo, R.mipmap.icon_default_company
        )
        holder.setText(R.id.name_textView, item.name)
        // The badge is hidden at zero and capped at 99, so a bidNum of 150 shows "99" and a bidNum
        // of 5 shows "5".
        holder.setGone(R.id.new_message_view, item.bidNum == 0)
        holder.setText(R.id.new_message_view, min(99, item.bidNum).toString())
        holder.getView<View>(R.id.detail_layout).setOnClickListener {
            CompanyDetailActivity.openActivity(item.id, "monitoring")
        }
        holder.getView<View>(R.id.monitoring_layout).setOnClickListener { view ->
            CancelMonitoringUtil.showCancelTips(view.context) {
                MonitoringViewModel.monitorCompany(item.id, {
                    if (it) {
                        // Removal happens only on success, so a failed cancel leaves the row in
                        // the list.
                        remove(item)
                    }
                }, false)
            }
        }
        // Rows with an empty bidTitle hide the newest-bid line, while the span below is still
        // built.
        holder.setGone(R.id.newest_bid_textView, item.bidTitle.isEmpty())
        // The issue time is drawn in the theme colour, followed by an 8dp gap and then the bid
        // title.
        holder.setText(
            R.id.newest_bid_textView,
            SpanUtils()
                .append(item.issueTime)
                .setForegroundColor(ColorUtils.getColor(com.normenex.lib.R.color.theme_color))
                .appendSpace(SizeUtils.dp2px(8f))
                .append(item.bidTitle)
                .create()
        )
    }
}
