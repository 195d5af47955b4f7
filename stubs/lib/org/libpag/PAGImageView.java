/*
 * Stand-in for libpag (org.libpag), written for this project: libpag draws through a native library
 * that does not load on the JVM (its views fail in their constructors), so the library is left out
 * of the build. This view draws nothing: it keeps the file, repeat count and scale mode it is
 * given, and play() marks it playing. getRepeatCount/getScaleMode exist so Kotlin can write
 * `repeatCount =` and `scaleMode =`.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private String mPath;
    private PAGFile mComposition;
    private int mRepeatCount = 1;
    private int mScaleMode;
    private boolean mCacheAllFramesInMemory;
    private boolean mPlaying;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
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

    public void play() {
        // From here isPlaying stays true, since this stub has nothing that ends or pauses a pass.
        mPlaying = true;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
