/*
 * Gives typed access to the new_bottomsheet_rw_grid layout: a LinearLayout root holding a
 * MaterialCardView, an ImageView and a TextView. inflate builds the tree and passes it to bind.
 * bind resolves the three children by ID and returns the binding, or throws naming the first
 * absent one. The binding keeps the views in final fields, which never change.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.myapp.invitation.R;

public final class NewBottomsheetRwGridBinding implements ViewBinding {

    /**
     * bind needs a MaterialCardView under folder_layout, since a plain view there fails the
     * inferred cast during lookup.
     */
    @NonNull
    public final MaterialCardView folderLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    public NewBottomsheetRwGridBinding(@NonNull LinearLayout root, @NonNull MaterialCardView folderLayout, @NonNull ImageView imageView, @NonNull TextView tvTitle) {
        this.root = root;
        this.folderLayout = folderLayout;
        this.imageView = imageView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NewBottomsheetRwGridBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBottomsheetRwGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout params. The view is
        // added only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.new_bottomsheet_rw_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBottomsheetRwGridBinding bind(@NonNull View rootView) {
        // Lookups run folder_layout, imageView, tv_title; id is set before each one so the
        // exception names the first ID that was not found.
        int id = R.id.folder_layout;
        MaterialCardView folderLayout = ViewBindings.findChildViewById(rootView, R.id.folder_layout);
        if (folderLayout != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // rootView is cast to LinearLayout only here, once all three children exist,
                    // so another root type throws ClassCastException.
                    return new NewBottomsheetRwGridBinding((LinearLayout) rootView, folderLayout, imageView, tvTitle);
                }
            }
        }
        // For example, a layout with folder_layout and imageView but no tv_title reaches here with
        // id equal to R.id.tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
