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

/**
 * Holds the root and the single RecyclerView more_app_rv of R.layout.more_apps_layout.
 */
public final class MoreAppsLayoutBinding implements ViewBinding {

    @NonNull
    public final RecyclerView moreAppRv;

    @NonNull
    public final RelativeLayout root;

    public MoreAppsLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.moreAppRv = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MoreAppsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MoreAppsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is attached to viewGroup only when z is true, and in that case viewGroup must
        // not be null.
        View viewInflate = layoutInflater.inflate(R.layout.more_apps_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static MoreAppsLayoutBinding bind(@NonNull View view) {
        // With only one required view, no ID tracker is needed; the exception names more_app_rv
        // directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.more_app_rv);
        if (recyclerView != null) {
            // Throws a ClassCastException if the root is not a RelativeLayout.
            return new MoreAppsLayoutBinding((RelativeLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.more_app_rv)));
    }
}
