package com.normenex.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that draws a soft shadow of one colour around each visible child, in the room its
 * own padding leaves; the shadow follows the child's rounded background. A transparent colour
 * draws no shadow, and that is the start state.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * The shadow is blurred by 8 dp and shifted 2 dp down.
     */
    private val blurRadius = 8 * density
    private val offsetY = 2 * density
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outline = Outline()
    private val outlineRect = Rect()
    private val shadowRect = RectF()

    /** Read and written as a property (`shadowColor = ..`) and through setShadowColor/getShadowColor. */
    @get:JvmName("shadowColorValue")
    @set:JvmName("shadowColorValue")
    var shadowColor: Int = Color.TRANSPARENT
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
        // Before API 28 a shadow layer on shapes is drawn only in software.
        if (Build.VERSION.SDK_INT < 28) setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setShadowColor(color: Int) {
        shadowColor = color
    }

    fun getShadowColor(): Int = shadowColor

    override fun dispatchDraw(canvas: Canvas) {
        // A fully transparent colour skips the whole shadow pass.
        if (Color.alpha(shadowColor) != 0) {
            shadowPaint.color = shadowColor
            // The shape is filled in the shadow colour as well; the children drawn over it hide
            // the fill, and the blur shows around them.
            shadowPaint.setShadowLayer(blurRadius, 0f, offsetY, shadowColor)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Hidden, gone or zero-sized children cast no shadow.
                if (child.visibility != VISIBLE || child.width == 0 || child.height == 0) continue
                shadowRect.set(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
                // Translation is added so the shadow follows a child that has been moved or
                // animated.
                shadowRect.offset(child.translationX, child.translationY)
                val radius = cornerRadius(child)
                canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint)
            }
        }
        // Children are drawn after the shadows, so the shadows lie beneath them.
        super.dispatchDraw(canvas)
    }

    /** The corner radius of the child's background outline (a round-rect shape), else 0. */
    private fun cornerRadius(child: android.view.View): Float {
        val background = child.background ?: return 0f
        // Reading an outline's rect and radius needs API 24; below it the corners are square.
        if (Build.VERSION.SDK_INT < 24) return 0f
        outline.setEmpty()
        // The bounds are set to the child's size so the outline matches its laid-out shape.
        background.setBounds(0, 0, child.width, child.height)
        background.getOutline(outline)
        // getRect is false for outlines that are not round rects, and those fall back to square
        // corners.
        return if (outline.getRect(outlineRect)) outline.radius.coerceAtLeast(0f) else 0f
    }
}
