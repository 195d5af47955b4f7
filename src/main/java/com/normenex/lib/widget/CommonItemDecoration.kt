package com.normenex.lib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lines of one colour under the rows of a vertical list. A [DecorationView] decides per adapter
 * position whether a row gets a line, how high it is and how far it is inset from each side; the
 * gap is left under the row only where a line is drawn.
 */
class CommonItemDecoration private constructor(
    color: Int,
    private val size: Int,
    private val decorationView: DecorationView
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    private fun heightOf(parent: RecyclerView, position: Int): Int {
        val height = decorationView.getDividerHeight(position)
        // 0 is kept as a real height: the row gets no gap and no line.
        if (height >= 0) return height
        // With no height from either source, one dp rounded to whole pixels: 3 px at density 2.75.
        return if (size > 0) size else Math.round(parent.resources.displayMetrics.density)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row whose position is unknown, such as one being removed, gets no gap, as does a row
        // without a line.
        if (position == RecyclerView.NO_POSITION || !decorationView.needDrawLine(position)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // The gap goes only under the row, where onDraw paints the line.
        outRect.set(0, 0, 0, heightOf(parent, position))
    }

    /**
     * Drawn in onDraw, so the lines lie beneath the rows.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !decorationView.needDrawLine(position)) continue
            val height = heightOf(parent, position)
            // A zero height leaves nothing to draw.
            if (height <= 0) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Follows the row's bottom margin and its translation, so the line moves with the row
            // during item animations.
            val top = child.bottom + params.bottomMargin + child.translationY
            val left = parent.paddingLeft + decorationView.getPaddingLeft(position)
            val right = parent.width - parent.paddingRight - decorationView.getPaddingRight(position)
            // Fills the gap getItemOffsets left, from the row's bottom down by the line's height.
            c.drawRect(left.toFloat(), top, right.toFloat(), top + height, paint)
        }
    }

    /**
     * Per-position settings, each open with a default: a line under every row, as high as the
     * decoration's size, across the whole width.
     */
    open class DecorationView {
        /** Height of the line in px; a negative value takes the decoration's size. */
        open fun getDividerHeight(position: Int): Int = -1

        open fun getPaddingLeft(position: Int): Int = 0

        open fun getPaddingRight(position: Int): Int = 0

        open fun needDrawLine(position: Int): Boolean = true
    }

    companion object {
        /**
         * [size] is the line height in px where [decorationView] gives none; 0 or less means 1dp.
         */
        fun createVertical(
            color: Int,
            size: Int = 0,
            decorationView: DecorationView = DecorationView()
        ): CommonItemDecoration = CommonItemDecoration(color, size, decorationView)
    }
}
