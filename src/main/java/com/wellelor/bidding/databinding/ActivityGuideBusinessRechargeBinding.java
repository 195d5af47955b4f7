/*
 * Declares the view fields of the business recharge layout and the static factories that create or
 * attach a binding for it. Each field is final and set once by the constructor, which
 * ActivityGuideBusinessRechargeBindingImpl calls with views cast from its mapped array. Every
 * inflate overload ends in inflateInternal with R.layout.activity_guide_business_recharge, and
 * both bind overloads end in ViewDataBinding.bind with the same layout id. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.wellelor.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.liangmutian.randomtextviewlibrary.RandomTextView;
import com.wellelor.bidding.R;

public abstract class ActivityGuideBusinessRechargeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appointBidImageView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView companyTextView1;

    @NonNull
    public final TextView companyTextView2;

    @NonNull
    public final LinearLayout dataLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView infoTextView1;

    @NonNull
    public final TextView infoTextView2;

    @NonNull
    public final TextView infoTextView3;

    @NonNull
    public final ConstraintLayout noInterestLayout;

    @NonNull
    public final TextView numberTextView1;

    @NonNull
    public final TextView numberTextView2;

    @NonNull
    public final RecyclerView priceRecyclerView;

    /**
     * The four RandomTextView fields come from an outside library and are filled from slots 8, 9,
     * 11 and 13 of the mapped array.
     */
    @NonNull
    public final RandomTextView randomTextView1;

    @NonNull
    public final RandomTextView randomTextView2;

    @NonNull
    public final RandomTextView randomTextView3;

    @NonNull
    public final RandomTextView randomTextView4;

    @NonNull
    public final ImageView rechargeImageView;

    @NonNull
    public final RadioButton typeAlipayRadioButton;

    @NonNull
    public final RadioButton typeWechatRadioButton;

    /**
     * Views arrive in alphabetical order of field name; because several parameters share a type,
     * such as the two RadioButtons or the TextViews, swapping arguments still compiles, so callers
     * must keep this exact order.
     */
    protected ActivityGuideBusinessRechargeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView appointBidImageView, LinearLayout bottomLayout,
        TextView companyTextView1, TextView companyTextView2, LinearLayout dataLayout,
        LinearLayout infoLayout, TextView infoTextView1, TextView infoTextView2,
        TextView infoTextView3, ConstraintLayout noInterestLayout, TextView numberTextView1,
        TextView numberTextView2, RecyclerView priceRecyclerView, RandomTextView randomTextView1,
        RandomTextView randomTextView2, RandomTextView randomTextView3,
        RandomTextView randomTextView4, ImageView rechargeImageView,
        RadioButton typeAlipayRadioButton, RadioButton typeWechatRadioButton) {
        // _localFieldCount tells the base class how many observable fields to watch; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appointBidImageView = appointBidImageView;
        this.bottomLayout = bottomLayout;
        this.companyTextView1 = companyTextView1;
        this.companyTextView2 = companyTextView2;
        this.dataLayout = dataLayout;
        this.infoLayout = infoLayout;
        this.infoTextView1 = infoTextView1;
        this.infoTextView2 = infoTextView2;
        this.infoTextView3 = infoTextView3;
        this.noInterestLayout = noInterestLayout;
        this.numberTextView1 = numberTextView1;
        this.numberTextView2 = numberTextView2;
        this.priceRecyclerView = priceRecyclerView;
        this.randomTextView1 = randomTextView1;
        this.randomTextView2 = randomTextView2;
        this.randomTextView3 = randomTextView3;
        this.randomTextView4 = randomTextView4;
        this.rechargeImageView = rechargeImageView;
        this.typeAlipayRadioButton = typeAlipayRadioButton;
        this.typeWechatRadioButton = typeWechatRadioButton;
    }

    /**
     * Inflates without a parent by way of the component overload, which passes a null root and
     * attachToRoot false.
     */
    @NonNull
    public static ActivityGuideBusinessRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the parent for layout parameters, and the new view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityGuideBusinessRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBusinessRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with this class's layout id; the type argument only fixes the
        // static return type.
        return ViewDataBinding.<ActivityGuideBusinessRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_business_recharge, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGuideBusinessRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null as root and false for attachToRoot, so the returned view has no parent.
        return ViewDataBinding.<ActivityGuideBusinessRechargeBinding>inflateInternal(inflater, R.layout.activity_guide_business_recharge, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityGuideBusinessRechargeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGuideBusinessRechargeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the binding returned for this layout id being an instance of this
        // class.
        return (ActivityGuideBusinessRechargeBinding)bind(component, view, R.layout.activity_guide_business_recharge);
    }
}
