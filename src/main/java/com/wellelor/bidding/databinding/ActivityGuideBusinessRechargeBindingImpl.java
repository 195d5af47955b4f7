/*
 * Connects the views of the business recharge layout to the fields of
 * ActivityGuideBusinessRechargeBinding and tracks whether a rebind is pending. The public
 * constructor has mapBindings fill a 21-slot array from the id-to-slot table, and the private
 * constructor casts each slot and hands it to the base class. The root, in slot 0, is kept in a
 * private field. One dirty flag, guarded by this object's lock, is set by invalidateAll and
 * cleared by executeBindings, which binds no expressions.
 */
package com.wellelor.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.R;

public class ActivityGuideBusinessRechargeBindingImpl extends ActivityGuideBusinessRechargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 20; slot 0 is kept for the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appoint_bid_imageView, 1);
        sViewsWithIds.put(R.id.no_interest_layout, 2);
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.info_textView1, 4);
        sViewsWithIds.put(R.id.info_textView2, 5);
        sViewsWithIds.put(R.id.info_textView3, 6);
        sViewsWithIds.put(R.id.data_layout, 7);
        sViewsWithIds.put(R.id.random_textView1, 8);
        sViewsWithIds.put(R.id.random_textView2, 9);
        sViewsWithIds.put(R.id.number_textView1, 10);
        sViewsWithIds.put(R.id.random_textView3, 11);
        sViewsWithIds.put(R.id.number_textView2, 12);
        sViewsWithIds.put(R.id.random_textView4, 13);
        sViewsWithIds.put(R.id.company_textView1, 14);
        sViewsWithIds.put(R.id.company_textView2, 15);
        sViewsWithIds.put(R.id.price_recyclerView, 16);
        sViewsWithIds.put(R.id.type_wechat_radioButton, 17);
        sViewsWithIds.put(R.id.type_alipay_radioButton, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.recharge_imageView, 20);
    }
    /**
     * The root view from slot 0; it is not one of the base class fields, so only this subclass
     * holds it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuideBusinessRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: 20 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBusinessRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameters, so the slots come out
        // of order; type_alipay_radioButton is slot 18 and is passed before
        // type_wechat_radioButton at slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[8]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[9]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[11]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a first binding pass is scheduled once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables or observed fields to
                // give other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // set and a clear cannot interleave with this read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any change, so an outside field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the only work is clearing the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll, which runs after this initializer,
     * sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
