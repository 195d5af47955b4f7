package com.normenex.lib.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that scrolls by itself, one row every [waitTime] ms, over a [MarqueeAdapter]
 * whose items repeat without end. It runs while attached to a window and holds an adapter with
 * data.
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The pause between two steps, in ms. */
    var waitTime: Long = 2000L

    private val step = object : Runnable {
        override fun run() {
            // Without a LinearLayoutManager the step returns before posting itself again, and the
            // loop stops until restart.
            val manager = layoutManager as? LinearLayoutManager ?: return
            val marquee = adapter as? MarqueeAdapter<*, *>
            // An empty list or a scroll still in progress (the user's or the last step) skips this
            // turn but keeps the loop going.
            if (marquee != null && marquee.data.isNotEmpty() && scrollState == SCROLL_STATE_IDLE) {
                // The row after the last one shown scrolls in, moving the list by one row.
                val last = manager.findLastVisibleItemPosition()
                // Without an adapter that repeats its items, this position would run past the end
                // of the data.
                if (last != NO_POSITION) smoothScrollToPosition(last + 1)
            }
            // Each step schedules the next; only removeCallbacks stops the loop.
            postDelayed(this, waitTime)
        }
    }

    /**
     * Shows [adapter]. With [reverseLayout] the first row is at the bottom and rows come in from
     * the top; otherwise they come in from the bottom.
     */
    fun setAdapter(adapter: MarqueeAdapter<*, *>, reverseLayout: Boolean = true) {
        // A new manager is set each time, so reverseLayout takes effect on every call.
        layoutManager = LinearLayoutManager(context, VERTICAL, reverseLayout)
        super.setAdapter(adapter)
        restart()
    }

    /** Puts row [position] first (at the top, or at the bottom when reversed) and goes on from there. */
    fun setPosition(position: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            ?: scrollToPosition(position)
        restart()
    }

    private fun restart() {
        // Removing first keeps a single loop however often restart is called.
        removeCallbacks(step)
        // A detached view waits for onAttachedToWindow to start.
        if (isAttachedToWindow) postDelayed(step, waitTime)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restart()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }
}
