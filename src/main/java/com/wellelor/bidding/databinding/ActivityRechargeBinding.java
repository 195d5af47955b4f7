/*
 * Gives activity code typed, final references to the views of the recharge screen layout, plus
 * static factories that create them, so call sites never look views up by id. Each inflate
 * overload ends in inflateInternal, and each bind overload ends in the base bind; both are keyed
 * by R.layout.activity_recharge. The shorter overloads only add DataBindingUtil's default
 * component. A layout-specific subclass fills every field once through the protected constructor.
 * titleLayout is a nested binding for the included title bar, and that bar's own views are reached
 * through it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.normenex.lib.databinding.TitleTopWhiteBinding;
import com.normenex.lib.ui.MarqueeRecyclerView;
import com.wellelor.bidding.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from inflate or bind, which pick the implementation for this
 * layout. The final fields then keep the same view objects for the binding's lifetime.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView alipayDiscountTextView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final ImageView bgBuyInfoImageView;

  @NonNull
  public final ImageView bgUserImageView;

  @NonNull
  public final MarqueeRecyclerView buyInfoRecyclerView;

  @NonNull
  public final TextView buyTextView;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView currentDiffTextView;

  @NonNull
  public final View dividerPayType;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioGroup payTypeRadioGroup;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView priceTextView;

  /**
   * A nested binding rather than a view: this binding drives its rebinds and lifecycle owner, and
   * its child views are read through its own fields.
   */
  @NonNull
  public final TitleTopWhiteBinding titleLayout;

  @NonNull
  public final TextView totalTitleTextView;

  @NonNull
  public final RadioButton typeAlipayRadioButton;

  @NonNull
  public final RadioButton typeWechatRadioButton;

  @NonNull
  public final CheckBox useCouponCheckBox;

  @NonNull
  public final TextView vipAgreementTextView;

  /**
   * Arguments are stored by position, and six of them are plain TextView. A caller passing those
   * in another order would still compile but would wire the wrong views to the fields.
   * _localFieldCount tells the base class how many observed fields this binding tracks.
   */
  protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView alipayDiscountTextView, CircleImageView avatarImageView, ImageView bgBuyInfoImageView,
      ImageView bgUserImageView, MarqueeRecyclerView buyInfoRecyclerView, TextView buyTextView,
      LinearLayout confirmLayout, NestedScrollView contentScrollView, TextView currentDiffTextView,
      View dividerPayType, TextView nameTextView, RadioGroup payTypeRadioGroup,
      RecyclerView priceRecyclerView, TextView priceTextView, TitleTopWhiteBinding titleLayout,
      TextView totalTitleTextView, RadioButton typeAlipayRadioButton,
      RadioButton typeWechatRadioButton, CheckBox useCouponCheckBox, TextView vipAgreementTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipayDiscountTextView = alipayDiscountTextView;
    this.avatarImageView = avatarImageView;
    this.bgBuyInfoImageView = bgBuyInfoImageView;
    this.bgUserImageView = bgUserImageView;
    this.buyInfoRecyclerView = buyInfoRecyclerView;
    this.buyTextView = buyTextView;
    this.confirmLayout = confirmLayout;
    this.contentScrollView = contentScrollView;
    this.currentDiffTextView = currentDiffTextView;
    this.dividerPayType = dividerPayType;
    this.nameTextView = nameTextView;
    this.payTypeRadioGroup = payTypeRadioGroup;
    this.priceRecyclerView = priceRecyclerView;
    this.priceTextView = priceTextView;
    this.titleLayout = titleLayout;
    this.totalTitleTextView = totalTitleTextView;
    this.typeAlipayRadioButton = typeAlipayRadioButton;
    this.typeWechatRadioButton = typeWechatRadioButton;
    this.useCouponCheckBox = useCouponCheckBox;
    this.vipAgreementTextView = vipAgreementTextView;
  }

  /**
   * With attachToRoot false and a non-null root, the parent only supplies layout parameters for
   * the inflated root view.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and the returned object's fields point into the
    // newly inflated view tree.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved and nothing is attached, which suits a root that will become an
    // activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout_* attributes on the layout's root element are not resolved
    // against any container until the view is added somewhere.
    return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_recharge; no new views are created, and the
   * existing ones are wrapped.
   */
  public static ActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_recharge tree, because the layout
    // id decides which binding is built.
    return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
  }
}
