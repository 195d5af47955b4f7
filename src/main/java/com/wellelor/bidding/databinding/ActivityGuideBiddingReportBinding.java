/*
 * Exposes fourteen views of activity_guide_bidding_report as final fields, and provides the
 * inflate and bind entry points for that layout. The views are six text views, four image views,
 * two LinearLayouts, a FrameLayout container and a RecyclerView. A subclass looks the views up and
 * passes them to the protected constructor, after which callers use the fields directly. Overloads
 * without a component argument supply the library's default component and delegate to deprecated
 * overloads that call ViewDataBinding with the layout id.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellelor.bidding.R;

public abstract class ActivityGuideBiddingReportBinding extends ViewDataBinding {
  /**
   * Each field is assigned once, in the constructor, and holds the view a subclass found in the
   * inflated layout.
   */
  @NonNull
  public final ImageView analysisImageView;

  @NonNull
  public final LinearLayout bidTagLayout;

  @NonNull
  public final TextView bidTitleTextView;

  @NonNull
  public final TextView biddingTypeTextView;

  /**
   * containerLayout is a FrameLayout and contentLayout a LinearLayout. The field types fix the
   * view classes the layout must use at those ids.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final TextView getReportTextView;

  /**
   * This is the only list view in the layout. Its adapter and contents are set by whoever holds
   * the binding.
   */
  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final TextView interestTextView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final ImageView rivalImageView;

  @NonNull
  public final ImageView scaleImageView;

  /**
   * Parameters run in field-name order, and a subclass must pass views in exactly this order.
   * Several parameters share a type, so swapping two TextViews would still compile but bind the
   * wrong views.
   */
  protected ActivityGuideBiddingReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView analysisImageView, LinearLayout bidTagLayout,
      TextView bidTitleTextView, TextView biddingTypeTextView, FrameLayout containerLayout,
      LinearLayout contentLayout, ImageView detailImageView, TextView getReportTextView,
      RecyclerView infoRecyclerView, TextView interestTextView, TextView locationTextView,
      TextView phoneTextView, ImageView rivalImageView, ImageView scaleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisImageView = analysisImageView;
    this.bidTagLayout = bidTagLayout;
    this.bidTitleTextView = bidTitleTextView;
    this.biddingTypeTextView = biddingTypeTextView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.detailImageView = detailImageView;
    this.getReportTextView = getReportTextView;
    this.infoRecyclerView = infoRecyclerView;
    this.interestTextView = interestTextView;
    this.locationTextView = locationTextView;
    this.phoneTextView = phoneTextView;
    this.rivalImageView = rivalImageView;
    this.scaleImageView = scaleImageView;
  }

  @NonNull
  public static ActivityGuideBiddingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBiddingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only supplies layout params for the
    // inflated root.
    return ViewDataBinding.<ActivityGuideBiddingReportBinding>inflateInternal(inflater, R.layout.activity_guide_bidding_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBiddingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBiddingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<ActivityGuideBiddingReportBinding>inflateInternal(inflater, R.layout.activity_guide_bidding_report, null, false, component);
  }

  public static ActivityGuideBiddingReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBiddingReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library building the binding registered for
    // R.layout.activity_guide_bidding_report from the given root view.
    return (ActivityGuideBiddingReportBinding)bind(component, view, R.layout.activity_guide_bidding_report);
  }
}
