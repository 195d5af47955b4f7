package com.wellelor.bidding.subscribe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 使之CollapseAppBarLayout滚到到底的时候 触摸事件传递给PDFView
 */
class BidPdfView(context: Context?, attrs: AttributeSet?) : PDFView(context, attrs) {

    private var isCollapsed = false

    init {
        registerEvent(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerEvent(this)
    }

    // Off the bus while detached, so a closed screen's view is not kept and gets no events.
    override fun onDetachedFromWindow() {
        unregisterEvent(this)
        super.onDetachedFromWindow()
    }

    /**
     * Vertical scrolling is refused until the app bar reports it is collapsed, so the outer layout
     * scrolls first.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        if (!isCollapsed)
            return false
        return super.canScrollVertically(direction)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This view never consumes touches itself; handling goes through dispatchTouchEvent.
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!isCollapsed)
            return false
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Delivered over EventBus because the view registers itself on creation and while attached.
     */
    @Subscribe
    fun onCollapsedChanged(event: FindAppBarBehavior.BarBehaviorEvent) {
        isCollapsed = event.isCollapsed
    }

}
