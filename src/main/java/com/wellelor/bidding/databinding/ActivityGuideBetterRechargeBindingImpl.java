/*
 * Binds activity_guide_better_recharge. The constructor collects the root FrameLayout and sixteen
 * id-bearing views into a seventeen-slot array, passes them to the parent in its parameter order,
 * and starts the dirty-flag cycle. The layout has no variables or observed fields, so later
 * rebinds only clear the flag.
 */
package com.wellelor.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.R;

public class ActivityGuideBetterRechargeBindingImpl extends ActivityGuideBetterRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slots 1 to 16 are taken here, and slot
    // 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_info_textView, 1);
    sViewsWithIds.put(R.id.bg_imageView, 2);
    sViewsWithIds.put(R.id.today_layout, 3);
    sViewsWithIds.put(R.id.plan_layout, 4);
    sViewsWithIds.put(R.id.bidden_layout, 5);
    sViewsWithIds.put(R.id.data_pagImageView, 6);
    sViewsWithIds.put(R.id.bidden_info_recyclerView, 7);
    sViewsWithIds.put(R.id.bidding_recyclerView, 8);
    sViewsWithIds.put(R.id.back_textView, 9);
    sViewsWithIds.put(R.id.price_recyclerView, 10);
    sViewsWithIds.put(R.id.pay_type_radioGroup, 11);
    sViewsWithIds.put(R.id.type_wechat_radioButton, 12);
    sViewsWithIds.put(R.id.type_alipay_radioButton, 13);
    sViewsWithIds.put(R.id.agreement_checkBox, 14);
    sViewsWithIds.put(R.id.agreement_textView, 15);
    sViewsWithIds.put(R.id.confirm_textView, 16);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityGuideBetterRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is root slot 0 plus the sixteen ids above. Every index from 0 to 16 is read below, so the
    // count must cover them all.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityGuideBetterRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments are in the parent's field-name order, not slot order. The first,
    // agreementCheckBox, comes from slot 14, and the last, typeWechatRadioButton, comes from slot
    // 12.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (com.normenex.lib.ui.MarqueeRecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (org.libpag.PAGImageView) bindings[6]
        , (android.widget.RadioGroup) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.RadioButton) bindings[12]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared and then replaced by setRootTag, which stores this binding on the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The constructor's invalidateAll replaces this value, so a pending rebind is reported until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1;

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
    // This layout has no variables, so the call reports success for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist to evaluate, so executing bindings only marks the binding clean.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
