package com.normenex.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.normenex.lib.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A round progress ring: a background ring, an arc from the start angle whose sweep is
 * progress / max of a full turn, drawn in a sweep gradient from the start colour (through the
 * centre colour) to the end colour, and an optional thumb at the arc's end. The default max is 360,
 * so a progress given in degrees (0..360) fills the ring once.
 */
class RoundProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Density turns the 8 dp defaults into pixels; sizes set in XML replace them.
     */
    private val density = resources.displayMetrics.density
    private var bgColor = Color.parseColor("#1A007AFF")
    private var bgWidth = 8 * density
    private var progressWidth = 8 * density
    private var startColor = Color.parseColor("#FF54ADFF")
    private var centerColor = Color.TRANSPARENT
    private var endColor = Color.parseColor("#FF007AFF")
    private var maxProgress = 360f
    private var progress = 0f
    private var radius = 0f
    private var startAngle = -90f
    private var thumbColor = Color.WHITE
    private var thumbRadius = 0f
    private var thumbOutColor = Color.TRANSPARENT
    private var thumbOutRadius = 0f

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private val shaderMatrix = Matrix()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar, defStyleAttr, 0)
        bgColor = a.getColor(R.styleable.RoundProgressBar_round_bg_color, bgColor)
        bgWidth = a.getDimension(R.styleable.RoundProgressBar_round_bg_progress_width, bgWidth)
        progressWidth = a.getDimension(R.styleable.RoundProgressBar_round_full_progress_width, progressWidth)
        startColor = a.getColor(R.styleable.RoundProgressBar_round_start_color, startColor)
        centerColor = a.getColor(R.styleable.RoundProgressBar_round_center_color, centerColor)
        endColor = a.getColor(R.styleable.RoundProgressBar_round_end_color, endColor)
        maxProgress = a.getFloat(R.styleable.RoundProgressBar_round_max_progress, maxProgress)
        progress = a.getFloat(R.styleable.RoundProgressBar_round_progress, progress)
        radius = a.getDimension(R.styleable.RoundProgressBar_round_radius, radius)
        startAngle = a.getFloat(R.styleable.RoundProgressBar_round_start_angle, startAngle)
        thumbColor = a.getColor(R.styleable.RoundProgressBar_round_thumb_color, thumbColor)
        thumbRadius = a.getDimension(R.styleable.RoundProgressBar_round_thumb_radius, thumbRadius)
        thumbOutColor = a.getColor(R.styleable.RoundProgressBar_round_thumb_out_color, thumbOutColor)
        thumbOutRadius = a.getDimension(R.styleable.RoundProgressBar_round_thumb_out_radius, thumbOutRadius)
        a.recycle()
    }

    /** Sets the progress, kept within 0..max, and redraws. */
    fun setCurrentProgress(progress: Float) {
        // maxProgress must not be below 0 here, because coerceIn throws when its upper bound is
        // negative.
        this.progress = progress.coerceIn(0f, maxProgress)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The centre of the content box, inside the padding.
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // With no radius given the ring fills the view, strokes and thumb included.
        val edge = maxOf(bgWidth / 2, progressWidth / 2, thumbRadius, thumbOutRadius)
        // Example: a 200 x 200 view with no padding, 8 px strokes and no thumb gives edge 4, so r
        // = 100 - 4 = 96.
        val r = if (radius > 0) radius
        else min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f - edge
        // A view too small for its strokes and thumb, or not yet laid out, draws nothing at all.
        if (r <= 0) return
        oval.set(cx - r, cy - r, cx + r, cy + r)

        bgPaint.color = bgColor
        bgPaint.strokeWidth = bgWidth
        canvas.drawCircle(cx, cy, r, bgPaint)

        // Example: max 360 with progress 90 gives a 90° sweep, and max 100 with progress 25 does
        // too. A max of 0 draws only the background ring.
        val sweep = if (maxProgress > 0) 360f * progress / maxProgress else 0f
        if (sweep <= 0f) return
        // The gradient runs over the swept part only, turned to begin at the start angle; past the
        // end it turns back to the start colour, which the round cap before the start shows.
        val end = sweep / 360f
        // The centre colour counts only when it is not fully transparent; at alpha 0 the gradient
        // has two stops.
        val colors = if (Color.alpha(centerColor) != 0) intArrayOf(startColor, centerColor, endColor, startColor)
        else intArrayOf(startColor, endColor, startColor)
        // Positions are fractions of a full turn. A 90° sweep gives end = 0.25, with the centre
        // stop at 0.125.
        val positions = if (colors.size == 4) floatArrayOf(0f, end / 2, end, 1f)
        else floatArrayOf(0f, end, 1f)
        // SweepGradient starts at 3 o'clock, as drawArc does, so rotating it by startAngle puts
        // position 0 at the arc's start.
        progressPaint.shader = SweepGradient(cx, cy, colors, positions).apply {
            shaderMatrix.setRotate(startAngle, cx, cy)
            setLocalMatrix(shaderMatrix)
        }
        progressPaint.strokeWidth = progressWidth
        canvas.drawArc(oval, startAngle, sweep, false, progressPaint)

        if (thumbRadius > 0 || thumbOutRadius > 0) {
            // The arc's end angle; with y pointing down, angles grow clockwise, as they do for
            // drawArc.
            val angle = Math.toRadians((startAngle + sweep).toDouble())
            val tx = cx + r * cos(angle).toFloat()
            val ty = cy + r * sin(angle).toFloat()
            // The outer circle is drawn first so the inner thumb sits on top of it.
            thumbPaint.color = thumbOutColor
            if (thumbOutRadius > 0) canvas.drawCircle(tx, ty, thumbOutRadius, thumbPaint)
            thumbPaint.color = thumbColor
            if (thumbRadius > 0) canvas.drawCircle(tx, ty, thumbRadius, thumbPaint)
        }
    }
}
