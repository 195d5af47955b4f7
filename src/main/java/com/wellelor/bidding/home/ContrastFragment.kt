/*
 * Shows contrast data as a ring chart with a matching row of percentage labels. initView registers
 * with EventBus and sets up the chart's look. Each of three triggers calls getContrastData: the
 * lazy load of the pager page, a UserInfoRefreshEvent or a DataRefreshEvent. The
 * contrastDataResult observer then fills the chart and the labels from the same list and hides the
 * loading image. onDestroyView removes the EventBus subscription.
 */
package com.wellelor.bidding.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.normenex.lib.R
import com.normenex.lib.base.BaseFragment
import com.normenex.lib.event.UserInfoRefreshEvent
import com.normenex.lib.widget.findAllTextView
import com.wellelor.bidding.databinding.FragmentContrastBinding
import com.wellelor.bidding.entity.DataContrastEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.max

class ContrastFragment : BaseFragment<DataViewModel, FragmentContrastBinding>() {
    override fun createObserver() {
        mViewModel.contrastDataResult.observe(this) {
            setPieChartData(it)
            setIndicatorData(it)
            mDatabind.loadingImageView.visibility = View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mDatabind.contrastChart.apply {
            // A transparent hole of 60% of the radius turns the pie into a ring.
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            holeRadius = 60f
            description.isEnabled = false
            setExtraOffsets(0f, 0f, 0f, 0f)
            setTransparentCircleColor(Color.TRANSPARENT)
            setTransparentCircleAlpha(0)
            transparentCircleRadius = 75f
            // Touch rotation is off, so the start angle set below stays fixed.
            isRotationEnabled = false
            setDrawCenterText(false)
            setDrawSlicesUnderHole(false)
            rotationAngle = 90f
            setDrawEntryLabels(false)
            setNoDataText("暂无记录")
            setNoDataTextColor(ColorUtils.getColor(R.color.black66))
            // The legend is off because indicatorLayout shows the names and shares.
            legend?.isEnabled = false
        }
    }

    override fun onViewPagerLazyLoad() {
        mViewModel.getContrastData()
    }

    @Subscribe
    fun onUserLoginChanged(event: UserInfoRefreshEvent) {
        mViewModel.getContrastData()
    }

    @Subscribe
    fun onDataRefresh(event: DataRefreshEvent) {
        mViewModel.getContrastData()
    }

    private fun setPieChartData(list: List<DataContrastEntity>) {
        val entries = arrayListOf<PieEntry>()
        // Entries keep list order, so the label at index i and slice i describe the same item.
        list.forEach {
            entries.add(PieEntry(it.value.toFloat(), it.name))
        }
        // When there are more than four entries, the chart repeats these four colours in turn.
        val colors = arrayListOf<Int>()
        colors.add(Color.parseColor("#FC5664"))
        colors.add(Color.parseColor("#8069ED"))
        colors.add(Color.parseColor("#FDA944"))
        colors.add(Color.parseColor("#3152FF"))
        val dataSet = PieDataSet(entries, "").apply {
            setDrawIcons(false)
            // Slice values are drawn in a transparent colour, which hides them; the percentages
            // appear only in the labels.
            setValueTextColor(Color.TRANSPARENT)
            selectionShift = 5f
            setColors(colors)
        }
        mDatabind.contrastChart.apply {
            data = PieData(dataSet)
            // Clears any highlighted slice left over from earlier data.
            highlightValue(null)
            invalidate()
            description.apply {
                text
            }
        }
    }

    private fun setIndicatorData(list: List<DataContrastEntity>) {
        // A zero total is handled below so that the division is never by zero.
        val sumCount = list.sumOf { it.value }
        // Indicator text views past the end of the list are left blank.
        mDatabind.indicatorLayout.findAllTextView().forEachIndexed { index, textView ->
            textView.text = ""
            list.getOrNull(index)?.let {
                // Percentage of the total, shown as at least 1%
                val count = if (sumCount == 0) 0 else it.value * 100 / sumCount
                // The foreground colour applies only to the last appended piece, the percentage.
                textView.text = SpanUtils()
                    .append(it.name)
                    .append(" ")
                    .append(
                        max(
                            1,
                            count
                        ).toString() + "%"
                    )
                    .setForegroundColor(Color.parseColor("#D33B3A"))
                    .create()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

}
