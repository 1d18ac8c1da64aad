package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

/**
 * Holds the views of R.layout.main_adapter_rv, including a GoogleNativeAdView and the RecyclerView
 * template_rv. The root must be a RelativeLayout.
 */
public final class MainAdapterRvBinding implements ViewBinding {

    @NonNull
    public final GoogleNativeAdView adView;

    @NonNull
    public final TextView catName;

    @NonNull
    public final LinearLayout llNativeAds;

    @NonNull
    public final LinearLayout llSMain;

    @NonNull
    public final TextView loutAll;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView templateRv;

    public MainAdapterRvBinding(@NonNull RelativeLayout relativeLayout, @NonNull GoogleNativeAdView googleNativeAdView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.adView = googleNativeAdView;
        this.catName = textView;
        this.llNativeAds = linearLayout;
        this.llSMain = linearLayout2;
        this.loutAll = textView2;
        this.templateRv = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainAdapterRvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MainAdapterRvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true, viewGroup must be non-null. Otherwise the parent only shapes the layout
        // params and the view stays detached.
        View viewInflate = layoutInflater.inflate(R.layout.main_adapter_rv, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static MainAdapterRvBinding bind(@NonNull View view) {
        // Lookups run adView, cat_name, llNativeAds, llSMain, loutAll, template_rv, and i is
        // updated before each one. A failure reports the first missing ID by its full resource
        // name, for example "Missing required view with ID: <package>:id/cat_name".
        int i = R.id.adView;
        GoogleNativeAdView googleNativeAdView = (GoogleNativeAdView) ViewBindings.findChildViewById(view, R.id.adView);
        if (googleNativeAdView != null) {
            i = R.id.cat_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cat_name);
            if (textView != null) {
                i = R.id.llNativeAds;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llNativeAds);
                if (linearLayout != null) {
                    i = R.id.llSMain;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSMain);
                    if (linearLayout2 != null) {
                        i = R.id.loutAll;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.loutAll);
                        if (textView2 != null) {
                            i = R.id.template_rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.template_rv);
                            if (recyclerView != null) {
                                // Throws a ClassCastException if the layout root is not a
                                // RelativeLayout.
                                return new MainAdapterRvBinding((RelativeLayout) view, googleNativeAdView, textView, linearLayout, linearLayout2, textView2, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
