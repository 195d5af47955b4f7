/*
 * Connects the views of the guide confirm layout to ActivityGuideConfirmBinding and tracks a
 * pending rebind. The public constructor has mapBindings fill a 5-slot array, and the private
 * constructor casts slots 1 to 4 for the base class and keeps the root LinearLayout from slot 0
 * privately. A dirty flag, guarded by this object's lock, is set by invalidateAll and cleared by
 * executeBindings, which binds no expressions.
 */
package com.wellelor.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.R;

public class ActivityGuideConfirmBindingImpl extends ActivityGuideConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 for the four ids; slot 0 is the root.
        sViewsWithIds.put(R.id.search_pagView, 1);
        sViewsWithIds.put(R.id.guide_imageView, 2);
        sViewsWithIds.put(R.id.search_progressBar, 3);
        sViewsWithIds.put(R.id.progress_textView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGuideConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGuideConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, so slot 2, guide_imageView, comes before
        // slot 1.
        super(bindingComponent, root, 0
            , (org.libpag.PAGView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.normenex.lib.widget.RatioFrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Cast to LinearLayout, so the root of this layout must be a LinearLayout or the
        // constructor throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll, which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
