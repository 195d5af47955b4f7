package com.normenex.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import com.normenex.lib.R

/**
 * Page indicator: one rounded dot per page, the current page drawn wider and in the selected
 * colour. The pager feeds it onPageScrolled/onPageSelected with real (not looped) positions; with
 * IndicatorShowAnimation on, the wide mark slides from a page to the next as the pager is dragged,
 * the last page handing it back to the first.
 */
class CuteIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val normalColor: Int
    private val selectedColor: Int
    private val dotWidth: Float
    private val selectedWidth: Float
    private val dotHeight: Float
    private val dotMargin: Float
    private val showAnimation: Boolean

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private var count = 0
    private var position = 0
    private var offset = 0f

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CuteIndicator)
        // Default sizes are in dp: dots 6 wide and 6 high with 6 between them, and the selected
        // dot 16 wide.
        normalColor = a.getColor(R.styleable.CuteIndicator_IndicatorColor, 0x4D000000)
        selectedColor = a.getColor(R.styleable.CuteIndicator_IndicatorSelectedColor, 0xFF007AFF.toInt())
        dotWidth = a.getDimension(R.styleable.CuteIndicator_IndicatorWidth, 6 * density)
        selectedWidth = a.getDimension(R.styleable.CuteIndicator_IndicatorSelectedWidth, 16 * density)
        dotHeight = a.getDimension(R.styleable.CuteIndicator_IndicatorHeight, 6 * density)
        dotMargin = a.getDimension(R.styleable.CuteIndicator_IndicatorMargin, 6 * density)
        showAnimation = a.getBoolean(R.styleable.CuteIndicator_IndicatorShowAnimation, true)
        a.recycle()
    }

    /** Sets the number of pages and marks the first. */
    fun setUp(count: Int) {
        this.count = count
        position = 0
        offset = 0f
        // The measured width depends on the count, so layout runs again as well as drawing.
        requestLayout()
        invalidate()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        // Without animation the offset stays 0, so the mark moves only when a page is selected.
        offset = if (showAnimation) positionOffset else 0f
        invalidate()
    }

    fun onPageSelected(position: Int) {
        this.position = position
        // A selected page is settled, so the mark sits wholly on it.
        offset = 0f
        invalidate()
    }

    private fun contentWidth() =
        if (count == 0) 0f else selectedWidth + (count - 1) * (dotWidth + dotMargin)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = contentWidth().toInt() + paddingLeft + paddingRight
        val h = dotHeight.toInt() + paddingTop + paddingBottom
        // resolveSize keeps the wanted size within what the parent allows.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no pages nothing is drawn; this also keeps the modulo below from dividing by zero.
        if (count == 0) return
        // On the last page the next page is the first, so the mark slides back to it.
        val next = (position + 1) % count
        // Centres the row of dots in the space inside the padding.
        var left = paddingLeft + (width - paddingLeft - paddingRight - contentWidth()) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - dotHeight) / 2
        for (i in 0 until count) {
            // How much of the selected mark this page holds: all of it when settled on it, shared
            // with the next page while scrolling.
            var weight = 0f
            if (i == position) weight += 1 - offset
            if (i == next) weight += offset
            // The weights of all the dots add up to 1, so the row keeps its width while the mark
            // slides: at offset 0.25 the current dot is 16 - 10 * 0.25 = 13.5 dp wide and the next
            // one 6 + 2.5 = 8.5 dp.
            val w = dotWidth + (selectedWidth - dotWidth) * weight
            paint.color = ColorUtils.blendARGB(normalColor, selectedColor, weight)
            rect.set(left, top, left + w, top + dotHeight)
            canvas.drawRoundRect(rect, dotHeight / 2, dotHeight / 2, paint)
            left += w + dotMargin
        }
    }
}
