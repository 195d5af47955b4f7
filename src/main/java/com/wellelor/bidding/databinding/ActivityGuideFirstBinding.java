/*
 * Declares the view handles of the activity_guide_first layout and the static factories that
 * create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in the base bind, both with R.layout.activity_guide_first. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The object
 * returned is a subclass whose constructor fills the four final fields once.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wellelor.bidding.R;

public abstract class ActivityGuideFirstBinding extends ViewDataBinding {

  /**
   * The four fields are set only in the constructor and keep pointing at the same views; this one
   * holds an ImageView.
   */
  @NonNull
  public final ImageView backTextView;
  @NonNull
  public final ViewPager2 contentViewPager;
  @NonNull
  public final ProgressBar guideProgressBar;
  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the implementation in this
   * package passes 0.
   */
  protected ActivityGuideFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backTextView, ViewPager2 contentViewPager, ProgressBar guideProgressBar,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTextView = backTextView;
    this.contentViewPager = contentViewPager;
    this.guideProgressBar = guideProgressBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideFirstBinding>inflateInternal(inflater, R.layout.activity_guide_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller places
    // it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityGuideFirstBinding>inflateInternal(inflater, R.layout.activity_guide_first, null, false, component);
  }

  public static ActivityGuideFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_guide_first tree.
    return (ActivityGuideFirstBinding)bind(component, view, R.layout.activity_guide_first);
  }
}
