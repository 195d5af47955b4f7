/*
 * Connects the views of the guide data layout to ActivityGuideDataBinding and tracks a pending
 * rebind. The public constructor has mapBindings fill a 10-slot array, and the private constructor
 * casts slots 1 to 9 for the base class and keeps the root FrameLayout from slot 0 in a private
 * field. A dirty flag, guarded by this object's lock, is set by invalidateAll and cleared by
 * executeBindings, which binds no expressions.
 */
package com.wellelor.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.R;

public class ActivityGuideDataBindingImpl extends ActivityGuideDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 for the nine ids, with slot 0 kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_info_textView, 1);
        sViewsWithIds.put(R.id.bg_imageView, 2);
        sViewsWithIds.put(R.id.today_layout, 3);
        sViewsWithIds.put(R.id.plan_layout, 4);
        sViewsWithIds.put(R.id.bidden_layout, 5);
        sViewsWithIds.put(R.id.data_pagImageView, 6);
        sViewsWithIds.put(R.id.bidden_info_recyclerView, 7);
        sViewsWithIds.put(R.id.bidding_recyclerView, 8);
        sViewsWithIds.put(R.id.next_textView, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGuideDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: nine mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGuideDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order; for example bg_imageView is slot 2 and comes
        // first, while search_info_textView, slot 1, comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.normenex.lib.ui.MarqueeRecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (org.libpag.PAGImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root is cast to FrameLayout and kept only here, since the base class has no field
        // for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it makes hasPendingBindings return true
                // until executeBindings runs.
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
        // Stores nothing and reports true for any variable id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is clearing the flag under the lock shared with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to 0x1 by the constructor's invalidateAll, which runs after this initializer.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
