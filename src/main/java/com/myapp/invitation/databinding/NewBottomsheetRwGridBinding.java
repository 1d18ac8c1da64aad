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

/**
 * Holds R.layout.new_bottomsheet_rw_grid, a LinearLayout root holding a MaterialCardView, an
 * ImageView and a title TextView, all non-null after bind.
 */
public final class NewBottomsheetRwGridBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView folderLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvTitle;

    public NewBottomsheetRwGridBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialCardView materialCardView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = linearLayout;
        this.folderLayout = materialCardView;
        this.imageView = imageView;
        this.tvTitle = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NewBottomsheetRwGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NewBottomsheetRwGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching gives correct layout params. The view is
        // added only when z is true, and viewGroup must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.new_bottomsheet_rw_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static NewBottomsheetRwGridBinding bind(@NonNull View view) {
        // Lookups run folder_layout, imageView, tv_title; i is set before each one so the
        // exception names the first ID that was not found.
        int i = R.id.folder_layout;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.folder_layout);
        if (materialCardView != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (textView != null) {
                    // Throws a ClassCastException if the root is not a LinearLayout.
                    return new NewBottomsheetRwGridBinding((LinearLayout) view, materialCardView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
