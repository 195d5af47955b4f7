/*
 * Draws a bar chart of report amounts, with a unit label at top right, five labelled value rows
 * with gridlines, and one bar per entry with its date below. onDraw rounds the largest amount up
 * into maxValue. drawValueLabel then draws the rows and returns the width of the label column.
 * drawBottomLabel and drawValue both use that width as their left edge, so each date sits under
 * its bar.
 */
package com.wellelor.bidding.subscribe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.normenex.lib.R
import com.wellelor.bidding.entity.ReportEntity
import kotlin.math.pow

class BidReportView : View {

    /**
     * Setting a non-null list asks for a redraw; setting null does not, and the next draw then
     * paints nothing.
     */
    var dataList: List<ReportEntity>? = null
        set(value) {
            field = value
            value?.let {
                postInvalidate()
            }
        }

    /**
     * Top of the value axis, never below 100; bar heights are scaled against it.
     */
    private var maxValue: Long = 0

    private val textPaint = Paint().apply {
        color = Color.parseColor("#4B5468")
        textSize = SizeUtils.sp2px(14F).toFloat()
    }

    private val linePaint = Paint().apply {
        color = Color.parseColor("#4B5468")
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(5F, 5F), 0F)
    }

    private val bottomLine = Paint().apply {
        color = Color.parseColor("#4B5468")
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1F).toFloat()
    }

    private val valuePaint = Paint().apply {
        color = ColorUtils.getColor(R.color.theme_color)
        style = Paint.Style.FILL
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dataList?.let { l ->
            maxValue = l.maxOf { it.amount.toDouble() }.let {
                // Keeps the leading digit plus one and zeroes the rest. For a largest amount of
                // 3456, len is 3, v is 1000, and 3456 / 1000 + 1 truncates to 4, giving 4000. A
                // largest amount of 50 gives 60, which is raised to 100.
                val len = "${it.toLong()}".length - 1
                val v = 10.0.pow(len.toDouble())
                val scale = (it / v + 1).toLong()
                (scale * v).toLong()
            }.coerceAtLeast(100)

            drawValueLabel(maxValue / 4, canvas).also {
                drawBottomLabel(it, canvas)
                drawValue(it, canvas)
            }
        }
    }

    private fun drawValueLabel(scale: Long, canvas: Canvas): Float {
        val unit = "万/元"
        canvas.drawText(unit, width - textPaint.measureText(unit), SizeUtils.dp2px(20F).toFloat(), textPaint)

        textPaint.measureText("$maxValue").also { maxWidth ->
            val step = (height - SizeUtils.dp2px(20F)) / 5
            for (i in 0..4) {
                // Labels run top to bottom from 4 × scale down to 0, so with maxValue 4000 they
                // read 4000, 3000, 2000, 1000, 0.
                val tv = "${(4 - i) * scale}"
                val wt = textPaint.measureText(tv)
                ((i * step + step / 2).toFloat() + SizeUtils.dp2px(20F)).also { startY ->
                    canvas.drawText(tv, maxWidth - wt, getTextBaseLineY(startY, textPaint), textPaint)

                    canvas.drawLine(
                        maxWidth + SizeUtils.dp2px(16F), startY, width.toFloat(), startY,
                        if (i == 4) bottomLine else linePaint
                    )
                }
            }
            return maxWidth
        }
    }

    private fun drawBottomLabel(left: Float, canvas: Canvas) {
        (left + SizeUtils.dp2px(16F)).also { lft ->
            val len = dataList!!.size
            ((width - lft) / len).also { step ->
                dataList!!.forEachIndexed { index, reportEntity ->
                    val bw = textPaint.measureText(reportEntity.date)
                    val sx = lft + index * step + (step - bw) / 2
                    val sy = height.toFloat() - SizeUtils.dp2px(9F)
                    canvas.drawText(reportEntity.date, sx, sy, textPaint)
                }
            }
        }
    }

    private fun drawValue(left: Float, canvas: Canvas) {
        (left + SizeUtils.dp2px(16F)).also { lft ->
            val len = dataList!!.size
            ((width - lft) / len).also { step ->
                val sy = (height - SizeUtils.dp2px(20F)).toFloat().let { h ->
                    val vh = h / 10
                    // The bar base is the height minus a tenth of the chart height, which is the
                    // same y as the zero gridline: the middle of row 4, 0.9 of the chart height
                    // below the 20dp header.
                    height.toFloat() - vh
                }
                // A bar 24dp wide is centred in each column, and its height is amount / maxValue ×
                // 0.8 of the chart height, so an amount equal to maxValue reaches exactly the top
                // gridline.
                dataList!!.forEachIndexed { index, reportEntity ->
                    (index * step + lft + (step - SizeUtils.dp2px(24F)) / 2).also { sx ->
                        canvas.drawRect(
                            sx,
                            sy - (reportEntity.amount.toFloat() / maxValue.toFloat() * (height - SizeUtils.dp2px(20F))) * 0.8F,
                            sx + SizeUtils.dp2px(24F),
                            sy,
                            valuePaint
                        )
                    }
                }
            }
        }
    }


    /**
     * 获取文字的baseline的Y坐标
     */
    private fun getTextBaseLineY(centerY: Float, textPaint: Paint): Float {
        val fm = textPaint.fontMetrics
        //计算文字高度
        val fontHeight = fm.bottom - fm.top
        //计算baseline，y = 中心y坐标 -文本高度的一半 - fontMetrics.top
        return centerY - fontHeight / 2 - fm.top
    }

}
