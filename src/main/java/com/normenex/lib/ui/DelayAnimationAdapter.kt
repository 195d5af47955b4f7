package com.normenex.lib.ui

import android.os.SystemClock
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows fade and slide in the first time they appear; rows that appear together (the first screen
 * of a new list) come in one after another, ITEM_DELAY apart.
 */
abstract class DelayAnimationAdapter<T, VH : BaseViewHolder>(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<T, VH>(layoutResId) {

    /**
     * -1 so that row 0 of a new list animates.
     */
    private var lastAnimatedPosition = -1
    private var lastAttachTime = 0L
    private var burstIndex = 0

    override fun setNewInstance(list: MutableList<T>?) {
        // A new list animates in again from its first row.
        lastAnimatedPosition = -1
        super.setNewInstance(list)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val position = holder.layoutPosition
        // Headers, footers and the load-more row are never animated, and a row scrolled back into
        // view is not animated again.
        if (isFixedViewType(holder.itemViewType) || position <= lastAnimatedPosition) return
        lastAnimatedPosition = position
        // Rows attached within ITEM_DELAY of each other belong to one burst and are staggered.
        val now = SystemClock.uptimeMillis()
        // The chain goes on while each row follows the previous one by less than ITEM_DELAY. For
        // example, rows at 0, 30 and 60 ms get delays of 0, 100 and 200 ms; a row 150 ms later
        // starts a new burst at 0.
        burstIndex = if (now - lastAttachTime < ITEM_DELAY) burstIndex + 1 else 0
        lastAttachTime = now
        holder.itemView.apply {
            alpha = 0f
            // SLIDE_DP in pixels: at density 3 the row starts 120 px lower.
            translationY = resources.displayMetrics.density * SLIDE_DP
            animate().alpha(1f).translationY(0f)
                .setStartDelay(burstIndex * ITEM_DELAY)
                .setDuration(DURATION)
                .start()
        }
    }

    companion object {
        private const val ITEM_DELAY = 100L
        private const val DURATION = 300L
        private const val SLIDE_DP = 40f
    }
}
