/*
 * Exposes the sixteen views of activity_guide_better_recharge as final fields, and provides the
 * inflate and bind entry points for that layout. The views include check boxes, radio buttons,
 * text and image views, three layouts, a PAGImageView and three recycler views. A subclass looks
 * each view up once and passes it to the protected constructor, and callers then reach the views
 * through the fields. Overloads without a component use the library's default component and
 * delegate to their deprecated counterparts.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.normenex.lib.ui.MarqueeRecyclerView;
import com.wellelor.bidding.R;

import org.libpag.PAGImageView;

public abstract class ActivityGuideBetterRechargeBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once, in the constructor, from the views the subclass found in
   * the inflated layout.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final ImageView backTextView;

  @NonNull
  public final ImageView bgImageView;

  /**
   * This field is typed as MarqueeRecyclerView rather than plain RecyclerView, so the view at this
   * id must be that class or the subclass's cast fails.
   */
  @NonNull
  public final MarqueeRecyclerView biddenInfoRecyclerView;

  @NonNull
  public final LinearLayout biddenLayout;

  @NonNull
  public final RecyclerView biddingRecyclerView;

  @NonNull
  public final ImageView confirmTextView;

  /**
   * The field type fixes the view class: the layout must use PAGImageView at this id.
   */
  @NonNull
  public final PAGImageView dataPagImageView;

  /**
   * The group and its two buttons are separate fields, so callers can read the selection from the
   * group or query each button directly.
   */
  @NonNull
  public final RadioGroup payTypeRadioGroup;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView searchInfoTextView;

  @NonNull
  public final LinearLayout todayLayout;

  @NonNull
  public final RadioButton typeAlipayRadioButton;

  @NonNull
  public final RadioButton typeWechatRadioButton;

  /**
   * Parameters follow field-name order, and the subclass supplies each one from its own slot in
   * the mapped view array. Adding a view means changing both constructors in matching positions,
   * and a swap between same-typed parameters would still compile.
   */
  protected ActivityGuideBetterRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreementCheckBox, TextView agreementTextView,
      ImageView backTextView, ImageView bgImageView, MarqueeRecyclerView biddenInfoRecyclerView,
      LinearLayout biddenLayout, RecyclerView biddingRecyclerView, ImageView confirmTextView,
      PAGImageView dataPagImageView, RadioGroup payTypeRadioGroup, LinearLayout planLayout,
      RecyclerView priceRecyclerView, TextView searchInfoTextView, LinearLayout todayLayout,
      RadioButton typeAlipayRadioButton, RadioButton typeWechatRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.agreementTextView = agreementTextView;
    this.backTextView = backTextView;
    this.bgImageView = bgImageView;
    this.biddenInfoRecyclerView = biddenInfoRecyclerView;
    this.biddenLayout = biddenLayout;
    this.biddingRecyclerView = biddingRecyclerView;
    this.confirmTextView = confirmTextView;
    this.dataPagImageView = dataPagImageView;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.planLayout = planLayout;
    this.priceRecyclerView = priceRecyclerView;
    this.searchInfoTextView = searchInfoTextView;
    this.todayLayout = todayLayout;
    this.typeAlipayRadioButton = typeAlipayRadioButton;
    this.typeWechatRadioButton = typeWechatRadioButton;
  }

  @NonNull
  public static ActivityGuideBetterRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBetterRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false it only supplies layout params for the inflated
    // root.
    return ViewDataBinding.<ActivityGuideBetterRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_better_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBetterRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBetterRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller adds the returned root to a view tree itself.
    return ViewDataBinding.<ActivityGuideBetterRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_better_recharge, null, false, component);
  }

  public static ActivityGuideBetterRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBetterRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding registered for
    // R.layout.activity_guide_better_recharge from this root view.
    return (ActivityGuideBetterRechargeBinding)bind(component, view, R.layout.activity_guide_better_recharge);
  }
}
