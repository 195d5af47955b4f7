/*
 * Exposes twenty-one typed view handles for the activity_guide_jy_recharge layout, together with
 * the static factories that produce them. Inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.activity_guide_jy_recharge, and bind overloads go
 * into the base bind with the same id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The returned object is a subclass whose constructor
 * supplies every view, so after creation the fields are fixed handles that calling code reads
 * directly. Several fields use library widget types (BLTextView, BLCheckBox, RandomTextView,
 * RatioFrameLayout), whose behaviour is defined by those libraries.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.randomtextviewlibrary.RandomTextView;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;
import com.normenex.lib.widget.RatioFrameLayout;
import com.wellelor.bidding.R;

public abstract class ActivityGuideJyRechargeBinding extends ViewDataBinding {

  @NonNull
  public final BLTextView alipayDiscountTextView;
  @NonNull
  public final ImageView alipayImageView;
  @NonNull
  public final ImageView backTextView;
  @NonNull
  public final LinearLayout bidInfoLayout;
  @NonNull
  public final TextView confirmTextView;
  /**
   * The four count fields are RandomTextView rather than plain TextView, so how their text is set
   * and shown comes from that library's class.
   */
  @NonNull
  public final RandomTextView contactCountTextView;
  @NonNull
  public final LinearLayout contactLayout;
  @NonNull
  public final RandomTextView dataCountTextView;
  @NonNull
  public final LinearLayout dataLayout;
  @NonNull
  public final RandomTextView infoCountTextView;
  @NonNull
  public final RandomTextView moneyCountTextView;
  @NonNull
  public final LinearLayout moneyLayout;
  @NonNull
  public final RatioFrameLayout pagLayout;
  @NonNull
  public final LinearLayout payHintLayout;
  @NonNull
  public final TextView payHintTextView;
  /**
   * payTypeRadioGroup is a LinearLayout here, and the two pay-type option fields below are a
   * LinearLayout and a TextView. None of them has RadioGroup or RadioButton checked state, so any
   * selection has to be kept by the calling code.
   */
  @NonNull
  public final LinearLayout payTypeRadioGroup;
  /**
   * The RecyclerView shows nothing until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView priceRecyclerView;
  @NonNull
  public final TextView searchInfoTextView;
  @NonNull
  public final LinearLayout typeAlipayRadioButton;
  @NonNull
  public final TextView typeWechatRadioButton;
  @NonNull
  public final BLCheckBox useCouponCheckBox;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass views in
   * exactly this order, because many parameters share a type (seven LinearLayout, four
   * RandomTextView) and a swap would still compile.
   */
  protected ActivityGuideJyRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView alipayDiscountTextView, ImageView alipayImageView,
      ImageView backTextView, LinearLayout bidInfoLayout, TextView confirmTextView,
      RandomTextView contactCountTextView, LinearLayout contactLayout,
      RandomTextView dataCountTextView, LinearLayout dataLayout, RandomTextView infoCountTextView,
      RandomTextView moneyCountTextView, LinearLayout moneyLayout, RatioFrameLayout pagLayout,
      LinearLayout payHintLayout, TextView payHintTextView, LinearLayout payTypeRadioGroup,
      RecyclerView priceRecyclerView, TextView searchInfoTextView,
      LinearLayout typeAlipayRadioButton, TextView typeWechatRadioButton,
      BLCheckBox useCouponCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayDiscountTextView = alipayDiscountTextView;
    this.alipayImageView = alipayImageView;
    this.backTextView = backTextView;
    this.bidInfoLayout = bidInfoLayout;
    this.confirmTextView = confirmTextView;
    this.contactCountTextView = contactCountTextView;
    this.contactLayout = contactLayout;
    this.dataCountTextView = dataCountTextView;
    this.dataLayout = dataLayout;
    this.infoCountTextView = infoCountTextView;
    this.moneyCountTextView = moneyCountTextView;
    this.moneyLayout = moneyLayout;
    this.pagLayout = pagLayout;
    this.payHintLayout = payHintLayout;
    this.payHintTextView = payHintTextView;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.priceRecyclerView = priceRecyclerView;
    this.searchInfoTextView = searchInfoTextView;
    this.typeAlipayRadioButton = typeAlipayRadioButton;
    this.typeWechatRadioButton = typeWechatRadioButton;
    this.useCouponCheckBox = useCouponCheckBox;
  }

  @NonNull
  public static ActivityGuideJyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideJyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideJyRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_jy_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideJyRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideJyRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityGuideJyRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_jy_recharge, null, false, component);
  }

  public static ActivityGuideJyRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideJyRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_guide_jy_recharge tree.
    return (ActivityGuideJyRechargeBinding)bind(component, view, R.layout.activity_guide_jy_recharge);
  }
}
