/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree jumps. An endlessly repeating
 * ValueAnimator feeds onAnimationUpdate, which snaps the value to a multiple of 30 and asks for a
 * redraw. draw rebuilds the spoke path only when the bounds change, then paints it twelve times at
 * rising alpha. start and stop attach and detach this drawable as the animator's update listener.
 */
package com.wellelor.bidding.recharge

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Animatable

import com.scwang.smart.drawable.PaintDrawable

import kotlin.math.max
import kotlin.math.min

class CreatorProgressDrawable : PaintDrawable(), Animatable, ValueAnimator.AnimatorUpdateListener {
    private var mWidth = 0
    private var mHeight = 0
    private var mPath: Path = Path()
    private var mProgressDegree = 0
    /**
     * Going from 30 to 3600 degrees over 10 seconds gives about ten full turns per cycle,
     * restarting endlessly.
     */
    private var mValueAnimator = ValueAnimator.ofInt(30, 3600).apply {
        duration = 10000L
        interpolator = null
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Integer division floors the value to a 30-degree step, so 95 becomes 90 and the spokes
        // jump rather than slide.
        mProgressDegree = (animation.animatedValue as Int) / 30 * 30
        invalidateSelf()
    }


    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        // Spoke thickness scales with the width, with a floor of 1 pixel. For a width of 220 the
        // radius is 10.
        val radius = max(1f, width / 22f)

        // The path is cached per size. It is a capsule at the right edge, centred vertically,
        // running from width minus 4 radii to the full width.
        if (mWidth != width || mHeight != height) {
            mWidth = width
            mHeight = height

            mPath.reset()
            mPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW)
            mPath.addRect(
                width - radius * 3,
                height / 2f - radius,
                width - radius,
                height / 2f + radius,
                Path.Direction.CW
            )
            mPath.addCircle(width - radius * 3, height / 2f, radius, Path.Direction.CW)
        }

        canvas.save()
        canvas.rotate(mProgressDegree.toFloat(), width / 2f, height / 2f)

        val n = 12
        for (i in 0 until n) {
            // Alpha rises from 85 to 255; the last spoke's 272 is held to the byte range's 255.
            mPaint.alpha = min(255, (i + 5) * 17)
            // Each spoke is rotated 30 degrees further before it is drawn, so the first spoke
            // already sits 30 degrees past mProgressDegree.
            canvas.rotate(360f / n, width / 2f, height / 2f)
            canvas.drawPath(mPath, mPaint)
        }

        canvas.restore()
    }

    override fun start() {
        // The listener is added only when the animator is not running, so repeated start calls do
        // not stack listeners.
        if (!mValueAnimator.isRunning) {
            mValueAnimator.addUpdateListener(this)
            mValueAnimator.start()
        }
    }

    override fun stop() {
        if (mValueAnimator.isRunning) {
            // Listeners are removed before cancel so that cancelling triggers no further redraws.
            mValueAnimator.removeAllListeners()
            mValueAnimator.removeAllUpdateListeners()
            mValueAnimator.cancel()
        }
    }

    override fun isRunning(): Boolean {
        return mValueAnimator.isRunning
    }
}
