package com.normenex.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.normenex.lib.R

/**
 * A FrameLayout whose height follows its width when app:width_height_ratio (width / height) is set
 * above 0; without it, it sizes as a plain FrameLayout.
 */
class RatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Width divided by height; 0, the default, leaves the height to the normal measure.
     */
    private val ratio: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout)
        ratio = array.getFloat(R.styleable.RatioLinearLayout_width_height_ratio, 0f)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // In UNSPECIFIED mode the width size is no real bound, so the ratio is skipped.
        if (ratio > 0f && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // For example, a width of 300 px at ratio 1.5 gives a height of 200; any fraction is
            // dropped.
            val height = (width / ratio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
