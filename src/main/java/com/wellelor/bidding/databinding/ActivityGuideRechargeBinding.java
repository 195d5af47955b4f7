/*
 * Holds nine typed view handles for the activity_guide_recharge layout and the static factories
 * that create them. Inflate overloads lead to ViewDataBinding.inflateInternal with
 * R.layout.activity_guide_recharge, and bind overloads lead to the base bind with the same id.
 * Those without a component pass DataBindingUtil.getDefaultComponent(). Unlike the jy recharge
 * binding, the pay-type views here are a RadioGroup and two RadioButtons, so their checked state
 * comes from the platform widgets.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normenex.lib.widget.RatioFrameLayout;
import com.wellelor.bidding.R;

public abstract class ActivityGuideRechargeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backTextView;
  @NonNull
  public final TextView confirmTextView;
  /**
   * RatioFrameLayout is a library container type; its sizing rules come from that class.
   */
  @NonNull
  public final RatioFrameLayout pagLayout;
  @NonNull
  public final LinearLayout payHintLayout;
  @NonNull
  public final TextView payHintTextView;
  /**
   * getCheckedRadioButtonId() on this group returns -1 while no button in it is checked.
   */
  @NonNull
  public final RadioGroup payTypeRadioGroup;
  @NonNull
  public final RecyclerView priceRecyclerView;
  @NonNull
  public final RadioButton typeAlipayRadioButton;
  @NonNull
  public final RadioButton typeWechatRadioButton;

  /**
   * Parameters follow the alphabetical order of the field names. Three TextView-compatible and two
   * RadioButton parameters sit side by side, so passing them in the wrong order would still
   * compile.
   */
  protected ActivityGuideRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backTextView, TextView confirmTextView, RatioFrameLayout pagLayout,
      LinearLayout payHintLayout, TextView payHintTextView, RadioGroup payTypeRadioGroup,
      RecyclerView priceRecyclerView, RadioButton typeAlipayRadioButton,
      RadioButton typeWechatRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
    this.confirmTextView = confirmTextView;
    this.pagLayout = pagLayout;
    this.payHintLayout = payHintLayout;
    this.payHintTextView = payHintTextView;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.priceRecyclerView = priceRecyclerView;
    this.typeAlipayRadioButton = typeAlipayRadioButton;
    this.typeWechatRadioButton = typeWechatRadioButton;
  }

  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityGuideRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_recharge, null, false, component);
  }

  public static ActivityGuideRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_guide_recharge tree.
    return (ActivityGuideRechargeBinding)bind(component, view, R.layout.activity_guide_recharge);
  }
}
