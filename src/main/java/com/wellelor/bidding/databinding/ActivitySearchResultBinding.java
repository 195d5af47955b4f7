/*
 * Exposes the search result screen's views as typed final fields and supplies static inflate and
 * bind factories for R.layout.activity_search_result. titleLayout and refreshLayout are nested
 * bindings for included layouts rather than views, so their inner widgets are reached through
 * them. Each short factory overload delegates to a longer one with DataBindingUtil's default
 * component. A layout-specific subclass fills every field once through the protected constructor.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normenex.lib.databinding.LayoutNormalRecyclerWithRefreshBinding;
import com.normenex.lib.databinding.TitleTopBlackBinding;
import com.normenex.lib.widget.EditTextWithDel;
import com.wellelor.bidding.R;
import com.youth.banner.Banner;

/**
 * Abstract, so instances come only through inflate or bind, which choose the implementation
 * registered for this layout.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final FrameLayout locationLayout;

  @NonNull
  public final TextView locationTextView;

  /**
   * Binding for an included list-with-refresh layout; the list and refresh views belong to it, not
   * to this class.
   */
  @NonNull
  public final LayoutNormalRecyclerWithRefreshBinding refreshLayout;

  @NonNull
  public final Banner searchBanner;

  @NonNull
  public final EditTextWithDel searchEditText;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final FrameLayout smartSearchLayout;

  @NonNull
  public final TextView smartSearchTextView;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TextView timeTextView;

  /**
   * Binding for the included black title bar, whose views are read through its own fields.
   */
  @NonNull
  public final TitleTopBlackBinding titleLayout;

  @NonNull
  public final FrameLayout typeLayout;

  @NonNull
  public final TextView typeTextView;

  /**
   * Arguments are stored by position. Four are FrameLayout and five are TextView, so reordered
   * arguments of the same type still compile but attach views to the wrong fields.
   */
  protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout conditionLayout, FrameLayout locationLayout, TextView locationTextView,
      LayoutNormalRecyclerWithRefreshBinding refreshLayout, Banner searchBanner,
      EditTextWithDel searchEditText, TextView searchTextView, FrameLayout smartSearchLayout,
      TextView smartSearchTextView, FrameLayout timeLayout, TextView timeTextView,
      TitleTopBlackBinding titleLayout, FrameLayout typeLayout, TextView typeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionLayout = conditionLayout;
    this.locationLayout = locationLayout;
    this.locationTextView = locationTextView;
    this.refreshLayout = refreshLayout;
    this.searchBanner = searchBanner;
    this.searchEditText = searchEditText;
    this.searchTextView = searchTextView;
    this.smartSearchLayout = smartSearchLayout;
    this.smartSearchTextView = smartSearchTextView;
    this.timeLayout = timeLayout;
    this.timeTextView = timeTextView;
    this.titleLayout = titleLayout;
    this.typeLayout = typeLayout;
    this.typeTextView = typeTextView;
  }

  /**
   * With attachToRoot false and a non-null root, the parent only provides layout parameters for
   * the inflated root.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the concrete binding that fills the fields.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, for a root that the caller places itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_* attributes on the layout's root element are not resolved until
    // the view is added to a container.
    return ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, R.layout.activity_search_result, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_search_result instead of creating new views.
   */
  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_search_result tree.
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
