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

/**
 * Holds R.layout.new_bottomsheet_action, rooted at a LinearLayout, with the bottomSheetGrid
 * RecyclerView and the loutHide RelativeLayout.
 */
public final class NewBottomsheetActionBinding implements ViewBinding {

    @NonNull
    public final RecyclerView bottomSheetGrid;

    @NonNull
    public final RelativeLayout loutHide;

    @NonNull
    public final LinearLayout root;

    public NewBottomsheetActionBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout) {
        this.root = linearLayout;
        this.bottomSheetGrid = recyclerView;
        this.loutHide = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static NewBottomsheetActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NewBottomsheetActionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params. Adding to it happens only when z is true, which
        // needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.new_bottomsheet_action, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static NewBottomsheetActionBinding bind(@NonNull View view) {
        // i holds the ID being looked up, so if bottomSheetGrid is missing, loutHide is never
        // searched and the exception names bottomSheetGrid.
        int i = R.id.bottomSheetGrid;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bottomSheetGrid);
        if (recyclerView != null) {
            i = R.id.loutHide;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.loutHide);
            if (relativeLayout != null) {
                // The root cast throws a ClassCastException unless the layout root is a
                // LinearLayout.
                return new NewBottomsheetActionBinding((LinearLayout) view, recyclerView, relativeLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
