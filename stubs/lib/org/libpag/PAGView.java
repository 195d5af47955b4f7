/*
 * Stand-in for libpag (org.libpag), written for this project: libpag draws through a native library
 * that does not load on the JVM (its views fail in their constructors), so the library is left out
 * of the build. This view draws nothing: it keeps the file, repeat count and scale mode it is
 * given. play() runs one short pass on the main thread: onAnimationStart, then onAnimationUpdate
 * for frames 0 to 100 (20 ms apart, about 2 s), then onAnimationEnd, so screens that wait for the
 * animation go on. Every play() is one pass, whatever the repeat count; leaving the window cancels
 * a running pass, as stop() does (onAnimationCancel).
 */
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private static final int LAST_FRAME = 100;
    private static final long FRAME_MILLIS = 20;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<PAGViewListener> mListeners = new ArrayList<>();
    private String mPath;
    private PAGFile mComposition;
    private int mRepeatCount = 1;
    private int mScaleMode;
    private boolean mCacheAllFramesInMemory;
    private boolean mPlaying;
    private long mCurrentFrame;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            mCurrentFrame++;
            for (PAGViewListener listener : new ArrayList<>(mListeners)) listener.onAnimationUpdate(PAGView.this);
            if (mCurrentFrame < LAST_FRAME) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            } else {
                mPlaying = false;
                for (PAGViewListener listener : new ArrayList<>(mListeners)) listener.onAnimationEnd(PAGView.this);
            }
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
        mComposition = null;
    }

    public PAGFile getComposition() {
        return mComposition;
    }

    public void setComposition(PAGFile composition) {
        mComposition = composition;
        mPath = composition == null ? null : composition.path();
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public void setCacheAllFramesInMemory(boolean enable) {
        mCacheAllFramesInMemory = enable;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void play() {
        if (mPlaying) return;
        mPlaying = true;
        mCurrentFrame = 0;
        for (PAGViewListener listener : new ArrayList<>(mListeners)) listener.onAnimationStart(this);
        for (PAGViewListener listener : new ArrayList<>(mListeners)) listener.onAnimationUpdate(this);
        mHandler.postDelayed(mNextFrame, FRAME_MILLIS);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long currentFrame() {
        return mCurrentFrame;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /** Stops a running pass; its listeners hear onAnimationCancel. */
    public void stop() {
        if (!mPlaying) return;
        mHandler.removeCallbacks(mNextFrame);
        mPlaying = false;
        for (PAGViewListener listener : new ArrayList<>(mListeners)) listener.onAnimationCancel(this);
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        /**
         * Never called by this stub; libpag calls it as each repeat begins.
         */
        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
