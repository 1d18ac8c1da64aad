/*
 * Binds the exit dialog layout: a LinearLayout root holding a native ad view, a more-apps
 * LinearLayout and three TextViews for more, no and yes. bind resolves all five children by id in
 * declaration order, and the binding exists only when all are present. The two inflate overloads
 * differ only in whether a parent is supplied for layout params and attaching.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Ad view type from the googlead package, located by id like the other children.
     */
    @NonNull
    public final GoogleNativeAdView adView;

    @NonNull
    public final LinearLayout loutMoreApp;

    @NonNull
    public final TextView txtMore;

    @NonNull
    public final TextView txtNo;

    @NonNull
    public final TextView txtYes;

    public ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull GoogleNativeAdView adView,
        @NonNull LinearLayout loutMoreApp, @NonNull TextView txtMore, @NonNull TextView txtNo,
        @NonNull TextView txtYes) {
        this.rootView = rootView;
        this.adView = adView;
        this.loutMoreApp = loutMoreApp;
        this.txtMore = txtMore;
        this.txtNo = txtNo;
        this.txtYes = txtYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root that bind expects.
        // Passing parent still lets the root's layout params be read.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // error code, with id naming what was missing.
        missingId: {
            id = R.id.adView;
            GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.loutMoreApp;
            LinearLayout loutMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (loutMoreApp == null) {
                break missingId;
            }

            id = R.id.txtMore;
            TextView txtMore = ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }

            id = R.id.txtNo;
            TextView txtNo = ViewBindings.findChildViewById(rootView, id);
            if (txtNo == null) {
                break missingId;
            }

            id = R.id.txtYes;
            TextView txtYes = ViewBindings.findChildViewById(rootView, id);
            if (txtYes == null) {
                break missingId;
            }

            // Built only after all five lookups returned non-null views.
            return new ExitDialogBinding((LinearLayout) rootView, adView, loutMoreApp, txtMore,
                txtNo, txtYes);
        }
        // For example, a layout that has adView, loutMoreApp and txtMore but lacks txtNo stops at
        // txtNo, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
