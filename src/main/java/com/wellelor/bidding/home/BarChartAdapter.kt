/*
 * Binds analysis entries to bar items with a value label, a day label and a column whose height
 * scales linearly between 50dp and 85dp. Data must go through setNewInstance, because convert
 * relies on the min and max it records.
 */
package com.wellelor.bidding.home

import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellelor.bidding.R
import com.wellelor.bidding.entity.DataAnalyseEntity

class BarChartAdapter : BaseQuickAdapter<DataAnalyseEntity, BaseViewHolder>(R.layout.item_analyse_bar) {

    /**
     * Defaults give a non-zero range before any data arrives; an empty or null list resets them to
     * these values.
     */
    private var minValue = 0
    private var maxValue = 1

    private val maxHeight = SizeUtils.dp2px(85f)

    private val minHeight = SizeUtils.dp2px(50f)

    override fun setNewInstance(list: MutableList<DataAnalyseEntity>?) {
        maxValue = list?.maxOfOrNull { it.value } ?: 1
        minValue = list?.minOfOrNull { it.value } ?: 0
        super.setNewInstance(list)
    }

    override fun convert(holder: BaseViewHolder, item: DataAnalyseEntity) {
        holder.setText(R.id.value_textView, getValueText(item.value))
        holder.setText(R.id.time_textView, item.day)
        val columnView = holder.getView<View>(R.id.column_view)
        val layoutParams = columnView.layoutParams
        // When every value is equal the range is zero, so all bars take the minimum height instead
        // of dividing by zero.
        if (maxValue == minValue) {
            layoutParams.height = minHeight
        } else {
            // Integer math: with px heights 150 and 255 and values 100 to 500, a value of 300
            // gives 200*105/400 = 52, then 202px.
            layoutParams.height = (item.value - minValue) * (maxHeight - minHeight) / (maxValue - minValue) + minHeight
        }
        columnView.layoutParams = layoutParams
    }

    private fun getValueText(value: Int): String {
        // 12345 shows as "1.2万"; 20000 formats as "2.0万" and the ".0" is stripped to "2万".
        return if (value >= 10000) {
            "%.1f万".format(value / 10000.0f).replace(".0", "")
        } else {
            value.toString()
        }
    }
}
