/*
 * Concrete binding for the recharge screen. It resolves the layout's views into a 22-slot array
 * once, passes them by position to the base constructor, and relays invalidation, pending-binding
 * checks, the lifecycle owner and rebinds to the included title bar. The layout has no variables,
 * so the only state is mDirtyFlags: bit 0 is set by a titleLayout change, and bit 1 marks a full
 * invalidate. executeBindings clears the flags and then runs the nested binding. Two static
 * tables, built once per class, map the include and the view ids to array slots.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellelor.bidding.BR;
import com.wellelor.bidding.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    /**
     * Describes the one include: inside array slot 1, the title_top_white layout is bound into
     * slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the length of the bindings array. It must equal the count passed to mapBindings
        // below, covering slots 0 through 21.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"title_top_white"},
            new int[] {2},
            new int[] {com.normenex.lib.R.layout.title_top_white});
        // Views found by id land in slots 3 to 21. Slot 0 is the root, slot 1 is the inner
        // LinearLayout, and slot 2 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_buy_info_imageView, 3);
        sViewsWithIds.put(R.id.content_scrollView, 4);
        sViewsWithIds.put(R.id.bg_user_imageView, 5);
        sViewsWithIds.put(R.id.avatar_imageView, 6);
        sViewsWithIds.put(R.id.name_textView, 7);
        sViewsWithIds.put(R.id.buy_info_recyclerView, 8);
        sViewsWithIds.put(R.id.price_recyclerView, 9);
        sViewsWithIds.put(R.id.pay_type_radioGroup, 10);
        sViewsWithIds.put(R.id.type_alipay_radioButton, 11);
        sViewsWithIds.put(R.id.divider_pay_type, 12);
        sViewsWithIds.put(R.id.type_wechat_radioButton, 13);
        sViewsWithIds.put(R.id.alipay_discount_textView, 14);
        sViewsWithIds.put(R.id.use_coupon_checkBox, 15);
        sViewsWithIds.put(R.id.confirm_layout, 16);
        sViewsWithIds.put(R.id.total_title_textView, 17);
        sViewsWithIds.put(R.id.price_textView, 18);
        sViewsWithIds.put(R.id.buy_textView, 19);
        sViewsWithIds.put(R.id.vip_agreement_textView, 20);
        sViewsWithIds.put(R.id.current_diff_textView, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the container that holds the included title bar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 22-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; onFieldChange treats titleLayout as field 0.
        // The casts follow the base constructor's parameter order; for example, slot 14 becomes
        // alipayDiscountTextView and slot 2 becomes titleLayout.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.normenex.lib.ui.MarqueeRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (com.normenex.lib.databinding.TitleTopWhiteBinding) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag mapBindings used to find this view; the binding itself is attached to root
        // by setRootTag below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of titleLayout, so a rebind the include requests is
        // carried out through this binding's pass.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the include is bound before
        // first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with only bit 1
                // (0x2), the full-invalidate flag.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so it rebinds in the same pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the include is asked afterwards without holding
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the flag mapping below has no variable flags.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // titleLayout, field 0, is the only field handled; any other localFieldId returns
            // false.
            case 0 :
                return onChangeTitleLayout((com.normenex.lib.databinding.TitleTopWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.normenex.lib.databinding.TitleTopWhiteBinding TitleLayout, int fieldId) {
        // Only a whole-binding change counts: BR._all sets bit 0 (0x1) and returns true so a
        // rebind is scheduled. Any other fieldId leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change raised during that run sets a
            // bit again and is bound in the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
