/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), written for this
 * project: a vertical list of items (each shown as its toString()) with the current item in the
 * middle row between two lines. Dragging moves the list by whole items; tapping a row picks it.
 * setData and setDefaultPosition set it from code; the listener hears only the user's picks.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int LINE_COLOR = 0xFFE5E5E5;

    private List<?> mData = Collections.emptyList();
    private int mCurrentPosition;
    private OnWheelChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mDragOffset;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = 40 * context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List<?> data) {
        mData = data == null ? Collections.emptyList() : data;
        mCurrentPosition = Math.max(0, Math.min(mCurrentPosition, mData.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setDefaultPosition(int position) {
        mCurrentPosition = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /** Not generic, so Kotlin can read it as the property {@code currentItem}. */
    public Object getCurrentItem() {
        return mData.isEmpty() ? null : mData.get(mCurrentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    /**
     * While dragging, this reports each item that passes the middle, one call per step. The
     * library's WheelView reports the pick once the wheel comes to rest.
     */
    private void pick(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        if (position == mCurrentPosition) return;
        mCurrentPosition = position;
        invalidate();
        if (mListener != null) mListener.onWheelSelected(this, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : mData) width = Math.max(width, mPaint.measureText(String.valueOf(item)));
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        mPaint.setColor(LINE_COLOR);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mCurrentPosition + i;
            if (position < 0 || position >= mData.size()) continue;
            mPaint.setColor(i == 0 ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            float y = centerY + i * mItemHeight + mDragOffset + baseline;
            canvas.drawText(String.valueOf(mData.get(position)), centerX, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) return super.onTouchEvent(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                mDragOffset = 0;
                mDragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(y - mDownY) > mTouchSlop) mDragging = true;
                mDragOffset += y - mLastY;
                mLastY = y;
                // Dragging down brings earlier items to the middle, dragging up later ones.
                while (mDragOffset >= mItemHeight / 2 && mCurrentPosition > 0) {
                    mDragOffset -= mItemHeight;
                    pick(mCurrentPosition - 1);
                }
                while (mDragOffset <= -mItemHeight / 2 && mCurrentPosition < mData.size() - 1) {
                    mDragOffset += mItemHeight;
                    pick(mCurrentPosition + 1);
                }
                mDragOffset = Math.max(-mItemHeight / 2, Math.min(mDragOffset, mItemHeight / 2));
                invalidate();
                return true;
            // On release the list jumps straight to the picked item. The library's WheelView also
            // flings on a fast swipe and scrolls smoothly into place, and neither happens here.
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    pick(mCurrentPosition + Math.round((y - getHeight() / 2f) / mItemHeight));
                    performClick();
                }
                mDragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
