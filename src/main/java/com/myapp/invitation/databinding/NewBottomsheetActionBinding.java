/*
 * Binds the new_bottomsheet_action layout: a LinearLayout root that holds a RecyclerView under
 * bottomSheetGrid and a RelativeLayout under loutHide. The inflate overloads build the tree and
 * pass it to bind. bind finds both children and returns a binding, or throws a
 * NullPointerException naming the absent ID.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class NewBottomsheetActionBinding implements ViewBinding {

    @NonNull
    public final RecyclerView bottomSheetGrid;

    @NonNull
    public final RelativeLayout loutHide;

    /**
     * getRoot returns the root typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    public final LinearLayout root;

    public NewBottomsheetActionBinding(@NonNull LinearLayout root, @NonNull RecyclerView bottomSheetGrid, @NonNull RelativeLayout loutHide) {
        this.root = root;
        this.bottomSheetGrid = bottomSheetGrid;
        this.loutHide = loutHide;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NewBottomsheetActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and its root has no layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBottomsheetActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Adding to it happens only when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.new_bottomsheet_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBottomsheetActionBinding bind(@NonNull View rootView) {
        // id holds the ID being looked up, so if bottomSheetGrid is missing, loutHide is never
        // searched and the exception names bottomSheetGrid.
        int id = R.id.bottomSheetGrid;
        RecyclerView bottomSheetGrid = ViewBindings.findChildViewById(rootView, R.id.bottomSheetGrid);
        if (bottomSheetGrid != null) {
            id = R.id.loutHide;
            RelativeLayout loutHide = ViewBindings.findChildViewById(rootView, R.id.loutHide);
            if (loutHide != null) {
                // The cast to LinearLayout runs only after both lookups succeed, so any other root
                // type throws ClassCastException.
                return new NewBottomsheetActionBinding((LinearLayout) rootView, bottomSheetGrid, loutHide);
            }
        }
        // Both failure paths share this throw. id is bottomSheetGrid if the first lookup failed,
        // or loutHide if only the second did.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
