/*
 * Concrete binding for a FrameLayout-rooted layout with nine id-tagged views, including a
 * RadioGroup, two RadioButtons and a RecyclerView. Construction maps the tree into a ten-slot
 * array, casts slots 1 to 9 into the parent's parameter order, keeps slot 0 as the root and marks
 * the binding dirty. With no variables or observed fields, executeBindings only clears the dirty
 * flag.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.R;

public class ActivityGuideRechargeBindingImpl extends ActivityGuideRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pag_layout, 1);
        sViewsWithIds.put(R.id.price_recyclerView, 2);
        sViewsWithIds.put(R.id.pay_hint_layout, 3);
        sViewsWithIds.put(R.id.pay_hint_textView, 4);
        sViewsWithIds.put(R.id.pay_type_radioGroup, 5);
        sViewsWithIds.put(R.id.type_alipay_radioButton, 6);
        sViewsWithIds.put(R.id.type_wechat_radioButton, 7);
        sViewsWithIds.put(R.id.confirm_textView, 8);
        // These slot numbers are the indices the constructor's casts read, so they must change
        // together.
        sViewsWithIds.put(R.id.back_textView, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGuideRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGuideRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the parent: backTextView, slot 9, comes first, and
        // confirmTextView, slot 8, comes second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.normenex.lib.widget.RatioFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings.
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
            // Only the flag is reset, so hasPendingBindings turns false and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
