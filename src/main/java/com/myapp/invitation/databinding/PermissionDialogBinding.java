/*
 * Binds the permission_dialog layout: a LinearLayout root with one required TextView under the
 * description ID. inflate builds the tree and passes it to bind, which returns the binding or
 * throws if that TextView is absent.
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

import com.myapp.invitation.R;

public final class PermissionDialogBinding implements ViewBinding {

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout root;

    public PermissionDialogBinding(@NonNull LinearLayout root, @NonNull TextView description) {
        this.root = root;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root has no layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached only when attachToParent is true, and that case requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // A view under description that is not a TextView throws ClassCastException from the
        // inferred cast rather than a NullPointerException.
        TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
        if (description != null) {
            return new PermissionDialogBinding((LinearLayout) rootView, description);
        }
        // With a single required view, the message always names description.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
}
