/*
 * Declares the single ViewPager2 field of the guide first B layout and the static factories that
 * inflate or attach a binding for it. The inflate overloads end in inflateInternal and the bind
 * overloads in ViewDataBinding.bind, each with R.layout.activity_guide_first_b, and the short
 * forms add DataBindingUtil's default component.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wellelor.bidding.R;

public abstract class ActivityGuideFirstBBinding extends ViewDataBinding {

    /**
     * The layout's only exposed view; it is set once by the constructor.
     */
    @NonNull
    public final ViewPager2 contentViewPager;

    /**
     * _localFieldCount is handed to the base class unchanged.
     */
    protected ActivityGuideFirstBBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager2 contentViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentViewPager = contentViewPager;
    }

    @NonNull
    public static ActivityGuideFirstBBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with a null root and attachToRoot
        // false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideFirstBBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideFirstBBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here; the new view is added to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivityGuideFirstBBinding>inflateInternal(inflater, R.layout.activity_guide_first_b, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideFirstBBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideFirstBBinding>inflateInternal(inflater, R.layout.activity_guide_first_b, null, false, component);
    }

    public static ActivityGuideFirstBBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideFirstBBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being an instance of this class.
        return (ActivityGuideFirstBBinding)bind(component, view, R.layout.activity_guide_first_b);
    }
}
