/*
 * Declares the view fields of the guide data layout and the static factories that inflate or
 * attach a binding for it. The constructor stores the views cast by ActivityGuideDataBindingImpl,
 * among them a MarqueeRecyclerView, a plain RecyclerView and a PAGImageView. Every inflate
 * overload ends in inflateInternal and both bind overloads end in ViewDataBinding.bind, each with
 * R.layout.activity_guide_data, and the short forms add DataBindingUtil's default component.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normenex.lib.ui.MarqueeRecyclerView;
import com.wellelor.bidding.R;

import org.libpag.PAGImageView;

public abstract class ActivityGuideDataBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgImageView;

    /**
     * Of a library type, MarqueeRecyclerView, and filled from slot 7; biddingRecyclerView below is
     * a plain RecyclerView from slot 8.
     */
    @NonNull
    public final MarqueeRecyclerView biddenInfoRecyclerView;

    @NonNull
    public final LinearLayout biddenLayout;

    @NonNull
    public final RecyclerView biddingRecyclerView;

    @NonNull
    public final PAGImageView dataPagImageView;

    @NonNull
    public final ImageView nextTextView;

    @NonNull
    public final LinearLayout planLayout;

    @NonNull
    public final TextView searchInfoTextView;

    @NonNull
    public final LinearLayout todayLayout;

    /**
     * Views come in alphabetical order of field name; the three LinearLayout parameters share a
     * type, so swapping them would still compile and must be avoided.
     */
    protected ActivityGuideDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bgImageView, MarqueeRecyclerView biddenInfoRecyclerView,
        LinearLayout biddenLayout, RecyclerView biddingRecyclerView, PAGImageView dataPagImageView,
        ImageView nextTextView, LinearLayout planLayout, TextView searchInfoTextView,
        LinearLayout todayLayout) {
        // The subclass passes 0 for _localFieldCount, so the base class watches no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageView = bgImageView;
        this.biddenInfoRecyclerView = biddenInfoRecyclerView;
        this.biddenLayout = biddenLayout;
        this.biddingRecyclerView = biddingRecyclerView;
        this.dataPagImageView = dataPagImageView;
        this.nextTextView = nextTextView;
        this.planLayout = planLayout;
        this.searchInfoTextView = searchInfoTextView;
        this.todayLayout = todayLayout;
    }

    @NonNull
    public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with a null root and no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with this class's layout id.
        return ViewDataBinding.<ActivityGuideDataBinding>inflateInternal(inflater, R.layout.activity_guide_data, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null as root and false for attachToRoot, so the returned view has no parent.
        return ViewDataBinding.<ActivityGuideDataBinding>inflateInternal(inflater, R.layout.activity_guide_data, null, false, component);
    }

    public static ActivityGuideDataBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding found for this layout id being an instance of this class.
        return (ActivityGuideDataBinding)bind(component, view, R.layout.activity_guide_data);
    }
}
