/*
 * Binds the exit dialog layout, whose LinearLayout root holds a native ad view, a confirm-exit
 * RelativeLayout and a yes TextView. Callers either inflate through the inflate overloads or wrap
 * an existing tree with bind. Both paths resolve the children in the order adView, rlConfirmExit,
 * txtYes and stop at the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrirex.googlead.GoogleNativeAdView;
import com.myapp.invitation.R;

public final class DialogExitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GoogleNativeAdView adView;

    /**
     * Refers to the same LinearLayout object as rootView; bind fills it by casting the root, not
     * by an id lookup.
     */
    @NonNull
    public final LinearLayout llExit;

    @NonNull
    public final RelativeLayout rlConfirmExit;

    @NonNull
    public final TextView txtYes;

    public DialogExitBinding(@NonNull LinearLayout rootView, @NonNull GoogleNativeAdView adView,
        @NonNull LinearLayout llExit, @NonNull RelativeLayout rlConfirmExit,
        @NonNull TextView txtYes) {
        this.rootView = rootView;
        this.adView = adView;
        this.llExit = llExit;
        this.rlConfirmExit = rlConfirmExit;
        this.txtYes = txtYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the dialog root and never the parent.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adView;
            GoogleNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            // No id search is made here. The root view itself serves as llExit, so this step
            // cannot fail and does not update id.
            LinearLayout llExit = (LinearLayout) rootView;

            id = R.id.rlConfirmExit;
            RelativeLayout rlConfirmExit = ViewBindings.findChildViewById(rootView, id);
            if (rlConfirmExit == null) {
                break missingId;
            }

            id = R.id.txtYes;
            TextView txtYes = ViewBindings.findChildViewById(rootView, id);
            if (txtYes == null) {
                break missingId;
            }

            return new DialogExitBinding((LinearLayout) rootView, adView, llExit, rlConfirmExit,
                txtYes);
        }
        // Reached only through a break. id then holds the last id tried, which is the one whose
        // view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
