/*
 * Binds the activity_dialog_recharge layout, which has no child views or variables exposed. The
 * binding exists to inflate that layout or to attach to a root view already inflated from it.
 * Overloads that omit the component use the library's default component and forward to deprecated
 * overloads, which call ViewDataBinding with the layout id.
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

public abstract class ActivityDialogRechargeBinding extends ViewDataBinding {
  protected ActivityDialogRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. If attachToRoot is false, root only provides layout params and the caller
    // must add the result.
    return ViewDataBinding.<ActivityDialogRechargeBinding>inflateInternal(inflater, R.layout.activity_dialog_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for placing the returned root in a
    // view tree.
    return ViewDataBinding.<ActivityDialogRechargeBinding>inflateInternal(inflater, R.layout.activity_dialog_recharge, null, false, component);
  }

  public static ActivityDialogRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDialogRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library producing the binding registered for
    // R.layout.activity_dialog_recharge.
    return (ActivityDialogRechargeBinding)bind(component, view, R.layout.activity_dialog_recharge);
  }
}
