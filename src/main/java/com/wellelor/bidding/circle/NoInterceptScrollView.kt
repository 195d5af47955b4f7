/*
 * Lets a nested scroll view stop handling touches while an app bar is reported collapsed, so the
 * touches pass on to its children. It takes them back when the user drags down with the PDF view
 * already at its top. Collapse state arrives over the event bus, and dispatchTouchEvent adjusts
 * the working flag from drag direction before the intercept and touch methods read it.
 */
package com.wellelor.bidding.circle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.github.barteksc.pdfviewer.PDFView
import com.normenex.lib.util.registerEvent
import com.normenex.lib.util.unregisterEvent
import com.wellelor.bidding.R
import com.wellelor.bidding.subscribe.FindAppBarBehavior
import org.greenrobot.eventbus.Subscribe

class NoInterceptScrollView : NestedScrollView {

    constructor(context: Context) : super(context) {
        registerEvent(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        registerEvent(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        registerEvent(this)
    }

    /**
     * Working flag read by onInterceptTouchEvent and onTouchEvent; drags can change it, while
     * isCoordinatorCollapsed keeps the last value from the bus.
     */
    private var isCollapsed: Boolean = false

    @Subscribe
    fun onCollapsedChanged(event: FindAppBarBehavior.BarBehaviorEvent) {
        isCollapsed = event.isCollapsed()
        isCoordinatorCollapsed = event.isCollapsed()
    }

    private var isCoordinatorCollapsed = false
    private lateinit var pdfView: PDFView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // pdfView must be found here, before any move event reaches dispatchTouchEvent.
        pdfView = findViewById(R.id.pdf_layout)
        initView()
    }

    private fun initView() {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerEvent(this)
    }

    // The bus lets go of the view (and its screen) once it leaves the window.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterEvent(this)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false while collapsed keeps this view from taking the gesture away from its
        // children.
        if (isCollapsed) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isCollapsed) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    private var downPointY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downPointY = ev!!.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A larger y than at the down event means the finger moved down; when the PDF view
                // cannot scroll further up, the flag is cleared and this view scrolls again.
                if (ev!!.y > downPointY) {
                    val canScrollUp = pdfView.canScrollVertically(-1)
                    if (isCollapsed && !canScrollUp) {
                        isCollapsed = false
                    }

                } else if (ev.y < downPointY) {
                    isCollapsed = isCoordinatorCollapsed
                }
            }
        }
        return super.dispatchTouchEvent(ev)

    }
}
