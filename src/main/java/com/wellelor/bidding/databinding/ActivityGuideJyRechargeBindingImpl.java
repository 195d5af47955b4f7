/*
 * Concrete binding for a FrameLayout-rooted layout whose twenty-one id-tagged views are mapped
 * into a twenty-two-slot array. The public constructor asks mapBindings to fill that array from
 * the view tree. The private constructor casts each slot to its widget type, passes the views to
 * the abstract parent in its parameter order, records the root and marks the binding dirty. With
 * no variables or observed fields, the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears one flag and never writes to the views.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.R;

public class ActivityGuideJyRechargeBindingImpl extends ActivityGuideJyRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pag_layout, 1);
        sViewsWithIds.put(R.id.search_info_textView, 2);
        sViewsWithIds.put(R.id.bid_info_layout, 3);
        sViewsWithIds.put(R.id.info_count_textView, 4);
        sViewsWithIds.put(R.id.contact_layout, 5);
        sViewsWithIds.put(R.id.contact_count_textView, 6);
        sViewsWithIds.put(R.id.money_layout, 7);
        sViewsWithIds.put(R.id.money_count_textView, 8);
        sViewsWithIds.put(R.id.data_layout, 9);
        sViewsWithIds.put(R.id.data_count_textView, 10);
        sViewsWithIds.put(R.id.price_recyclerView, 11);
        sViewsWithIds.put(R.id.pay_hint_layout, 12);
        sViewsWithIds.put(R.id.pay_hint_textView, 13);
        sViewsWithIds.put(R.id.pay_type_radioGroup, 14);
        sViewsWithIds.put(R.id.type_alipay_radioButton, 15);
        sViewsWithIds.put(R.id.alipay_discount_textView, 16);
        sViewsWithIds.put(R.id.alipay_imageView, 17);
        sViewsWithIds.put(R.id.type_wechat_radioButton, 18);
        sViewsWithIds.put(R.id.use_coupon_checkBox, 19);
        sViewsWithIds.put(R.id.confirm_textView, 20);
        // Slots run from 1 for pag_layout to 21 for back_textView. The casts in the private
        // constructor rely on these exact numbers, so adding or reordering an id means renumbering
        // both places.
        sViewsWithIds.put(R.id.back_textView, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityGuideJyRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 for the root plus 21 mapped ids. sIncludes is null because
        // no included layout is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityGuideJyRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is alphabetical, so slots are picked out of order. For example, the
        // first argument, alipayDiscountTextView, is slot 16, and the third, backTextView, is slot
        // 21. A wrong index hands over the wrong view, or throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[4]
            , (com.example.liangmutian.randomtextviewlibrary.RandomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.normenex.lib.widget.RatioFrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.noober.background.view.BLCheckBox) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag registers this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this call leaves only bit 0 set
        // and hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; requestRebind then schedules executeBindings.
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
        // 0 observed fields were passed to the parent, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
