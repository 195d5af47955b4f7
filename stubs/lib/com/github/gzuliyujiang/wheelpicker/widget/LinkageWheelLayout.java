/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), written for this project: up to
 * three WheelViews side by side holding a LinkageProvider's levels. Picking a first-level item
 * reloads the second level (at its first item), picking a second-level item the third. The provider
 * says whether the first and third levels are shown.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Collections;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView mFirstWheelView;
    private final WheelView mSecondWheelView;
    private final WheelView mThirdWheelView;
    private LinkageProvider mProvider;
    private List<?> mFirstData = Collections.emptyList();
    private List<?> mSecondData = Collections.emptyList();

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mFirstWheelView = addWheel(context);
        mSecondWheelView = addWheel(context);
        mThirdWheelView = addWheel(context);
        mFirstWheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                loadSecond();
            }
        });
        mSecondWheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                loadThird();
            }
        });
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    public void setData(LinkageProvider provider) {
        mProvider = provider;
        mFirstWheelView.setVisibility(provider.firstLevelVisible() ? VISIBLE : GONE);
        mThirdWheelView.setVisibility(provider.thirdLevelVisible() ? VISIBLE : GONE);
        mFirstData = orEmpty(provider.provideFirstData());
        mFirstWheelView.setData(mFirstData);
        mFirstWheelView.setDefaultPosition(0);
        loadSecond();
    }

    private void loadSecond() {
        mSecondData = mFirstData.isEmpty() ? Collections.emptyList()
                : orEmpty(mProvider.linkageSecondData(mFirstWheelView.getCurrentPosition()));
        mSecondWheelView.setData(mSecondData);
        mSecondWheelView.setDefaultPosition(0);
        loadThird();
    }

    private void loadThird() {
        List<?> third = mSecondData.isEmpty() || !mProvider.thirdLevelVisible() ? Collections.emptyList()
                : orEmpty(mProvider.linkageThirdData(mFirstWheelView.getCurrentPosition(),
                mSecondWheelView.getCurrentPosition()));
        mThirdWheelView.setData(third);
        mThirdWheelView.setDefaultPosition(0);
    }

    private static List<?> orEmpty(List<?> list) {
        return list == null ? Collections.emptyList() : list;
    }

    public WheelView getFirstWheelView() {
        return mFirstWheelView;
    }

    public WheelView getSecondWheelView() {
        return mSecondWheelView;
    }

    public WheelView getThirdWheelView() {
        return mThirdWheelView;
    }
}
