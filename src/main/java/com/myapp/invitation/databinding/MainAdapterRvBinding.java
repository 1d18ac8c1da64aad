/*
 * Holds the views of the main_adapter_rv layout: six children under a RelativeLayout root, namely
 * a GoogleNativeAdView, two TextViews, two LinearLayouts and a RecyclerView. The inflate overloads
 * create that tree and pass it to bind. bind resolves the six children by ID in a fixed order and
 * either returns a binding that holds all of them or throws for the first one absent. The fields
 * are final and marked non-null, so a binding from bind never has a gap.
 */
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

    /**
     * bind looks this view up last, so it is checked only after the five other views are found.
     */
    @NonNull
    public final RecyclerView templateRv;

    public MainAdapterRvBinding(@NonNull RelativeLayout root, @NonNull GoogleNativeAdView adView, @NonNull TextView catName, @NonNull LinearLayout llNativeAds, @NonNull LinearLayout llSMain, @NonNull TextView loutAll, @NonNull RecyclerView templateRv) {
        this.root = root;
        this.adView = adView;
        this.catName = catName;
        this.llNativeAds = llNativeAds;
        this.llSMain = llSMain;
        this.loutAll = loutAll;
        this.templateRv = templateRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainAdapterRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is built with no parent, so its root
        // has no layout params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAdapterRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null. Otherwise the parent only shapes the
        // layout params and the view stays detached.
        View root = inflater.inflate(R.layout.main_adapter_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAdapterRvBinding bind(@NonNull View rootView) {
        // Lookups run adView, cat_name, llNativeAds, llSMain, loutAll, template_rv, and id is
        // updated before each one. A failure reports the first missing ID by its full resource
        // name, for example "Missing required view with ID: <package>:id/cat_name".
        int id = R.id.adView;
        // findChildViewById is generic and takes GoogleNativeAdView from the assignment, so a view
        // of another class under this ID throws ClassCastException here rather than returning
        // null.
        GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            id = R.id.cat_name;
            TextView catName = ViewBindings.findChildViewById(rootView, R.id.cat_name);
            if (catName != null) {
                id = R.id.llNativeAds;
                LinearLayout llNativeAds = ViewBindings.findChildViewById(rootView, R.id.llNativeAds);
                if (llNativeAds != null) {
                    id = R.id.llSMain;
                    LinearLayout llSMain = ViewBindings.findChildViewById(rootView, R.id.llSMain);
                    if (llSMain != null) {
                        id = R.id.loutAll;
                        TextView loutAll = ViewBindings.findChildViewById(rootView, R.id.loutAll);
                        if (loutAll != null) {
                            id = R.id.template_rv;
                            RecyclerView templateRv = ViewBindings.findChildViewById(rootView, R.id.template_rv);
                            if (templateRv != null) {
                                // The RelativeLayout cast runs only after all six views are found,
                                // so a root of another type fails here with ClassCastException.
                                return new MainAdapterRvBinding((RelativeLayout) rootView, adView, catName, llNativeAds, llSMain, loutAll, templateRv);
                            }
                        }
                    }
                }
            }
        }
        // If llNativeAds is missing, id was set to it after adView and cat_name were found, so
        // llSMain, loutAll and template_rv are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
