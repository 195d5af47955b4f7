/*
 * Renders a bid report as a list of sections, one row per BiddingReportEntity, with each row's
 * layout and content chosen by its ReportType. Rows fill either a nested adapter or a
 * BidReportView. Every bind reads isMember to hide the blur overlay and the recharge image and to
 * size the inner list, so changing that flag rebinds all rows. bidId is only passed on to the
 * recharge screen opened from a row.
 */
package com.wellelor.bidding.subscribe

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.BiddingEntity
import com.wellelor.bidding.entity.CompanyEntity
import com.wellelor.bidding.entity.LatentEntity
import com.wellelor.bidding.entity.ReportEntity
import com.wellelor.bidding.guideb.GuideBusinessRechargeActivity

/**
 * Layout id 0 goes to the base class because onCreateDefViewHolder picks each row's layout itself.
 */
class ReportAdapter(private val bidId: Long) :
    BaseQuickAdapter<BiddingReportEntity, BaseViewHolder>(0) {

    var isMember: Boolean = false
        set(value) {
            // Rebinds only when the value actually changes, so setting the same membership twice
            // causes no redraw.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getDefItemViewType(position: Int): Int {
        // A null type falls to 0. Only type 2 gets its own layout, so types 0, 1, 3 and 4 share
        // the list layout.
        return when (getItem(position).type) {
            ReportType.竞争对手 -> 1
            ReportType.历史规模 -> 2
            ReportType.单位分析 -> 3
            ReportType.项目明细 -> 4
            else -> 0
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = if (viewType == 2) {
            R.layout.item_bidding_report_history
        } else {
            R.layout.item_bidding_report_list
        }
        return createBaseViewHolder(parent.getItemView(layout))
    }

    override fun convert(holder: BaseViewHolder, item: BiddingReportEntity) {
        // setGone with true hides the view, so members see neither the blur overlay nor the
        // recharge image.
        holder.setGone(R.id.blur_view, isMember)
        holder.setGone(R.id.report_recharge_imageView, isMember)
        holder.getView<View>(R.id.report_recharge_imageView).setOnClickListener {
            GuideBusinessRechargeActivity.openActivity(bidId, "company.bidding")
        }
        holder.setText(R.id.title_textView, item.name + " ")
        // The inner list may be absent from a row's layout, in which case the adapter assignments
        // below are skipped. Non-members get a 300dp minimum height and members none.
        val view = holder.getViewOrNull<RecyclerView>(R.id.content_recyclerView)?.apply {
            minimumHeight = if (isMember) 0 else SizeUtils.dp2px(300f)
        }
        when (item.type) {
            ReportType.竞争对手 -> {
                // These casts are unchecked for the element type, so item.data must hold elements
                // of the row's type, or a ClassCastException surfaces later when the nested
                // adapter reads them.
                view?.adapter = RivalAdapter(item.data as List<LatentEntity>)
            }

            ReportType.历史规模 -> {
                holder.getView<BidReportView>(R.id.price_barChart).dataList = item.data as List<ReportEntity>
            }

            ReportType.单位分析 -> {
                view?.adapter = AnalysisAdapter(item.data as List<CompanyEntity>)
            }

            ReportType.项目明细 -> {
                view?.adapter = DetailAdapter(item.data as List<BiddingEntity>)
            }

            null -> {}
        }
    }


    /**
     * Builds one bar per report entry: entry i sits at x = i with height amount, and the x label
     * at i reads data[i].date. For example, three entries give bars at 0, 1 and 2, and the label
     * at 1 is data[1].date.
     */
    private fun updateBarChart(barChart: BarChart, data: List<ReportEntity>) {
        barChart.setBackgroundColor(Color.TRANSPARENT)
        barChart.setDrawGridBackground(false)
        barChart.setDrawBarShadow(false)
        barChart.setHighlightFullBarEnabled(false)
        barChart.xAxis.let { axis ->
            axis.position = XAxis.XAxisPosition.BOTTOM
            axis.axisMinimum = 0f
            axis.valueFormatter = object : IndexAxisValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return data[value.toInt()].date
                }
            }
            axis.setDrawGridLines(false)
        }

        // 左侧 Y 轴
        barChart.axisLeft.let { axisLeft ->
            axisLeft.axisMinimum = 0f
            axisLeft.setDrawZeroLine(false) // 取消零线
        }

        // 右侧 Y 轴 (隐藏)
        barChart.axisRight.let { axisRight ->
            axisRight.axisMinimum = 0f
            axisRight.isEnabled = false
        }

        val entries = data.mapIndexed { index, item ->
            BarEntry(index.toFloat(), item.amount.toFloat(), item)
        }


        val dataSet = BarDataSet(entries, "万/元").apply {
            color = ColorUtils.getColor(com.normenex.lib.R.color.theme_color)
        }
        val barData = BarData(dataSet)

        barData.setDrawValues(false) // 关闭数值显示

        barChart.data = barData
    }
}
