/*
 * Wraps the more_apps_layout tree: a RelativeLayout root and one RecyclerView found by the
 * more_app_rv ID. inflate creates the tree and passes it to bind, which either returns the binding
 * or throws.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class MoreAppsLayoutBinding implements ViewBinding {

    @NonNull
    public final RecyclerView moreAppRv;

    @NonNull
    public final RelativeLayout root;

    public MoreAppsLayoutBinding(@NonNull RelativeLayout root, @NonNull RecyclerView moreAppRv) {
        this.root = root;
        this.moreAppRv = moreAppRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MoreAppsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreAppsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached to parent only when attachToParent is true, and in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.more_apps_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreAppsLayoutBinding bind(@NonNull View rootView) {
        // Only one view is required, so the ID is used directly instead of being tracked in an id
        // variable.
        RecyclerView moreAppRv = ViewBindings.findChildViewById(rootView, R.id.more_app_rv);
        if (moreAppRv != null) {
            // A root that is not a RelativeLayout throws ClassCastException here, even when the
            // RecyclerView was found.
            return new MoreAppsLayoutBinding((RelativeLayout) rootView, moreAppRv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_app_rv)));
    }
}
