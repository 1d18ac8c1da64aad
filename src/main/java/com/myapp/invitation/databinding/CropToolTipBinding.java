/*
 * Inflates or wraps the crop tool tip layout and exposes its root LinearLayout, the dismiss
 * TextView and the do-not-show CheckBox as final fields. Both inflate overloads end in bind, which
 * looks up each child by id, and a binding is built only once every required view has been found.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class CropToolTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnDismiss;

    @NonNull
    public final CheckBox checkDoNotShow;

    public CropToolTipBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnDismiss,
        @NonNull CheckBox checkDoNotShow) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.checkDoNotShow = checkDoNotShow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropToolTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropToolTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attaching
        // stays false so the call returns the inflated root rather than the parent. Attaching is
        // then done by hand below when asked.
        View root = inflater.inflate(R.layout.crop_tool_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropToolTipBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so after a break the id still names the view that was
        // not found. For example, if btnDismiss is found but checkDoNotShow is not, the message
        // names checkDoNotShow.
        missingId: {
            id = R.id.btnDismiss;
            TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.checkDoNotShow;
            CheckBox checkDoNotShow = ViewBindings.findChildViewById(rootView, id);
            if (checkDoNotShow == null) {
                break missingId;
            }

            return new CropToolTipBinding((LinearLayout) rootView, btnDismiss, checkDoNotShow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
