/*
 * Binds the horizontal_item_view layout, whose RelativeLayout root holds two ImageViews, icRemove
 * and recycleimg. inflate builds the item from that layout, and bind resolves ic_remove first and
 * recycleimg second. It returns a binding only when both exist and otherwise throws with the name
 * of the missing id.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class HorizontalItemViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under the id ic_remove; the field name is its camel-case form.
     */
    @NonNull
    public final ImageView icRemove;

    @NonNull
    public final ImageView recycleimg;

    public HorizontalItemViewBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView icRemove, @NonNull ImageView recycleimg) {
        this.rootView = rootView;
        this.icRemove = icRemove;
        this.recycleimg = recycleimg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.horizontal_item_view, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id on the view that failed, which is what the error message reports.
        missingId: {
            id = R.id.ic_remove;
            ImageView icRemove = ViewBindings.findChildViewById(rootView, id);
            if (icRemove == null) {
                break missingId;
            }

            id = R.id.recycleimg;
            ImageView recycleimg = ViewBindings.findChildViewById(rootView, id);
            if (recycleimg == null) {
                break missingId;
            }

            // Reached only after both lookups succeed, so a binding returned by bind has both
            // image fields set.
            return new HorizontalItemViewBinding((RelativeLayout) rootView, icRemove, recycleimg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
