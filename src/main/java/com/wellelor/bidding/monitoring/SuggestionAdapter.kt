/*
 * Binds company suggestion rows, showing a logo, a name and a monitor toggle, and opens company
 * details when a row is tapped. The toggle calls monitorCompany with refresh turned off. On
 * success it flips the item's isMonitor locally and redraws only that row, so the list does not
 * need to reload.
 */
package com.wellelor.bidding.monitoring

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.normenex.lib.ui.BaseLoadMoreAdapter
import com.normenex.lib.util.ZZWebImage
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.MonitoringCompanyEntity
import com.wellelor.bidding.search.CompanyDetailActivity

class SuggestionAdapter : BaseLoadMoreAdapter<MonitoringCompanyEntity>(R.layout.item_monitoring_suggestion) {

    init {
        setOnItemClickListener { adapter, view, position ->
            getItemOrNull(position)?.let {
                CompanyDetailActivity.openActivity(it.id, "monitoring")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MonitoringCompanyEntity) {
        item.run {
            ZZWebImage.display(holder.getView(R.id.logo_imageView), logo, R.mipmap.icon_default_company)
            holder.setText(R.id.name_textView, name)
            // Only a value of 1 counts as monitored; any other value shows the row as not
            // monitored.
            val isMonitoring = isMonitor == 1
            holder.getView<View>(R.id.monitoring_layout).isSelected = isMonitoring
            holder.setText(R.id.monitoring_status_textView, if (isMonitoring) "取消监控" else "监控企业")
            // The listener is set again on every bind, so it captures this item and the
            // isMonitoring value from that bind.
            holder.getView<View>(R.id.monitoring_layout).setOnClickListener {
                MonitoringViewModel.monitorCompany(item.id, { success ->
                    if (!success) return@monitorCompany
                    // Flips the value captured at bind time. Because notifyItemChanged rebinds the
                    // row, the next click sees the new state.
                    item.isMonitor = if (isMonitoring) 0 else 1
                    notifyItemChanged(holder.absoluteAdapterPosition)
                }, false)
            }
        }
    }
}
