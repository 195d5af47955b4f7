/*
 * Binds the activity_creator_pay layout, which exposes no child views and no variables, so the
 * binding only inflates the layout or wraps its root view. The inflate and bind overloads without
 * a component fill in the library's default component. They then delegate to their deprecated
 * variants, which pass the layout id to ViewDataBinding.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellelor.bidding.R;

public abstract class ActivityCreatorPayBinding extends ViewDataBinding {
  protected ActivityCreatorPayBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityCreatorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. With attachToRoot false it only supplies layout params, and the caller
    // adds the returned root.
    return ViewDataBinding.<ActivityCreatorPayBinding>inflateInternal(inflater, R.layout.activity_creator_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreatorPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the returned root has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<ActivityCreatorPayBinding>inflateInternal(inflater, R.layout.activity_creator_pay, null, false, component);
  }

  public static ActivityCreatorPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreatorPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building the binding class registered for
    // R.layout.activity_creator_pay.
    return (ActivityCreatorPayBinding)bind(component, view, R.layout.activity_creator_pay);
  }
}
