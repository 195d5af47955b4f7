/*
 * Gives typed access to the three views of the activity_creator_apply layout, and creates or
 * attaches a binding for that layout. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated root view with bind. Each overload without a component
 * argument fills in the library's default component and delegates to its deprecated twin, which
 * does the work through ViewDataBinding. A subclass finds the views and hands them to the
 * protected constructor.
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

import com.wellelor.bidding.R;

public abstract class ActivityCreatorApplyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar applyProgress;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final TextView progressTextView;

  /**
   * The view arguments follow field-name order, not layout order, and the subclass maps its found
   * views onto them. _localFieldCount is the number of observable fields the binding watches.
   */
  protected ActivityCreatorApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar applyProgress, ImageView loadingImageView, TextView progressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyProgress = applyProgress;
    this.loadingImageView = loadingImageView;
    this.progressTextView = progressTextView;
  }

  @NonNull
  public static ActivityCreatorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is false, root only supplies layout params and the new
    // views are not added to it.
    return ViewDataBinding.<ActivityCreatorApplyBinding>inflateInternal(inflater, R.layout.activity_creator_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as passing a null parent with attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityCreatorApplyBinding>inflateInternal(inflater, R.layout.activity_creator_apply, null, false, component);
  }

  public static ActivityCreatorApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatorApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding class registered for
    // R.layout.activity_creator_apply from the given root view.
    return (ActivityCreatorApplyBinding)bind(component, view, R.layout.activity_creator_apply);
  }
}
