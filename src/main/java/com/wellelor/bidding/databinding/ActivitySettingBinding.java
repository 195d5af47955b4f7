/*
 * Exposes the settings screen's views as typed final fields and provides static inflate and bind
 * factories tied to R.layout.activity_setting. Most fields are text rows. titleLayout is a nested
 * binding for the included black title bar, and that bar's own views are reached through it. The
 * short factory overloads only add DataBindingUtil's default component before delegating. A
 * layout-specific subclass fills every field once through the protected constructor.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normenex.lib.databinding.TitleTopBlackBinding;
import com.wellelor.bidding.R;

/**
 * Abstract, so callers obtain instances through inflate or bind, which select the implementation
 * for this layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsTextView;

  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final TextView cacheTextView;

  @NonNull
  public final TextView checkUpdateTextView;

  @NonNull
  public final View closeDivider;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final TextView permissionTextView;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView pushSetTextView;

  @NonNull
  public final TextView sdkTextView;

  @NonNull
  public final TextView setFontTextView;

  /**
   * A nested binding for an included layout, not a view; the title bar's widgets are its fields.
   */
  @NonNull
  public final TitleTopBlackBinding titleLayout;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final TextView versionNameTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Thirteen of the sixteen view arguments are TextView and all are stored by position, so passing
   * two of them in swapped order compiles yet attaches each view to the other's field.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUsTextView, LinearLayout cacheLayout, TextView cacheTextView,
      TextView checkUpdateTextView, View closeDivider, TextView closeTextView,
      TextView logoutTextView, TextView permissionTextView, TextView privacyTextView,
      TextView pushSetTextView, TextView sdkTextView, TextView setFontTextView,
      TitleTopBlackBinding titleLayout, TextView userTextView, TextView versionNameTextView,
      TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsTextView = aboutUsTextView;
    this.cacheLayout = cacheLayout;
    this.cacheTextView = cacheTextView;
    this.checkUpdateTextView = checkUpdateTextView;
    this.closeDivider = closeDivider;
    this.closeTextView = closeTextView;
    this.logoutTextView = logoutTextView;
    this.permissionTextView = permissionTextView;
    this.privacyTextView = privacyTextView;
    this.pushSetTextView = pushSetTextView;
    this.sdkTextView = sdkTextView;
    this.setFontTextView = setFontTextView;
    this.titleLayout = titleLayout;
    this.userTextView = userTextView;
    this.versionNameTextView = versionNameTextView;
    this.versionTextView = versionTextView;
  }

  /**
   * With attachToRoot false and a non-null root, the parent only lends layout parameters to the
   * inflated root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is created and filled.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout_* attributes on the layout's root element unresolved until
    // the view joins a container.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_setting; nothing new is inflated.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_setting tree.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
