/*
 * Connects the views of the guide bidding report layout to the fields of
 * ActivityGuideBiddingReportBinding and tracks whether a rebind is pending. The public constructor
 * has mapBindings collect views into a 14-slot array using the id-to-slot table, and the private
 * constructor hands those slots to the base class. A single dirty flag, guarded by this object's
 * lock, is set by invalidateAll and cleared by executeBindings, which binds no expressions.
 */
package com.wellelor.bidding.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.wellelor.bidding.R;

public class ActivityGuideBiddingReportBindingImpl extends ActivityGuideBiddingReportBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
     * the 13 ids take slots 1 to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.bid_title_textView, 2);
        sViewsWithIds.put(R.id.bid_tag_layout, 3);
        sViewsWithIds.put(R.id.bidding_type_textView, 4);
        sViewsWithIds.put(R.id.location_textView, 5);
        sViewsWithIds.put(R.id.phone_textView, 6);
        sViewsWithIds.put(R.id.interest_textView, 7);
        sViewsWithIds.put(R.id.info_recyclerView, 8);
        sViewsWithIds.put(R.id.rival_imageView, 9);
        sViewsWithIds.put(R.id.scale_imageView, 10);
        sViewsWithIds.put(R.id.analysis_imageView, 11);
        sViewsWithIds.put(R.id.detail_imageView, 12);
        sViewsWithIds.put(R.id.get_report_textView, 13);
    }

    public ActivityGuideBiddingReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the 13 mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBiddingReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not in slot order; for example
        // rival_imageView was given slot 9, and bindings[9] is cast to ImageView. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // Clears the root view's tag before setRootTag stores this binding against the root.
        this.containerLayout.setTag(null);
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
     * Starts with all bits set; the initializer runs once super returns, so the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
