/*
 * Declares the four view fields of the guide confirm layout and the static factories that inflate
 * or attach a binding for it. The constructor stores the views that
 * ActivityGuideConfirmBindingImpl casts from its mapped array. The inflate overloads all end in
 * inflateInternal and the bind overloads in ViewDataBinding.bind, each with
 * R.layout.activity_guide_confirm, and the short forms use DataBindingUtil's default component.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.normenex.lib.widget.RatioFrameLayout;
import com.wellelor.bidding.R;

import org.libpag.PAGView;

public abstract class ActivityGuideConfirmBinding extends ViewDataBinding {

    /**
     * Typed as the PAG library's PAGView; filled from slot 2 of the mapped array.
     */
    @NonNull
    public final PAGView guideImageView;

    @NonNull
    public final TextView progressTextView;

    @NonNull
    public final RatioFrameLayout searchPagView;

    @NonNull
    public final ProgressBar searchProgressBar;

    /**
     * Parameters follow alphabetical field order, and each is assigned once to its final field.
     */
    protected ActivityGuideConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PAGView guideImageView, TextView progressTextView,
        RatioFrameLayout searchPagView, ProgressBar searchProgressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImageView = guideImageView;
        this.progressTextView = progressTextView;
        this.searchPagView = searchPagView;
        this.searchProgressBar = searchProgressBar;
    }

    @NonNull
    public static ActivityGuideConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with this class's layout id.
        return ViewDataBinding.<ActivityGuideConfirmBinding>inflateInternal(inflater, R.layout.activity_guide_confirm, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityGuideConfirmBinding>inflateInternal(inflater, R.layout.activity_guide_confirm, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static ActivityGuideConfirmBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being an instance of this class.
        return (ActivityGuideConfirmBinding)bind(component, view, R.layout.activity_guide_confirm);
    }
}
