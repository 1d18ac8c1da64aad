package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.woxthebox.draglistview.DragListView;

/**
 * Holds the views of R.layout.list_layout. layFrame and root refer to the same RelativeLayout, so
 * a change made through either field affects that one view.
 */
public final class ListLayoutBinding implements ViewBinding {

    @NonNull
    public final DragListView dragListView;

    @NonNull
    public final RelativeLayout layFrame;

    @NonNull
    public final RelativeLayout layLeft;

    @NonNull
    public final RelativeLayout loutLoader;

    @NonNull
    public final RelativeLayout loutNoLayers;

    @NonNull
    public final RelativeLayout root;

    public ListLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull DragListView dragListView, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5) {
        this.root = relativeLayout;
        this.dragListView = dragListView;
        this.layFrame = relativeLayout2;
        this.layLeft = relativeLayout3;
        this.loutLoader = relativeLayout4;
        this.loutNoLayers = relativeLayout5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent without attaching gives the root the parent's layout params. z true
        // needs a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View view) {
        // i tracks the ID under lookup, so the exception reports the first one that is missing.
        // The order is drag_list_view, lay_left, loutLoader, loutNoLayers.
        int i = R.id.drag_list_view;
        DragListView dragListView = (DragListView) ViewBindings.findChildViewById(view, R.id.drag_list_view);
        if (dragListView != null) {
            // layFrame is taken from the root itself, so no separate ID is looked up for it. The
            // cast fails with a ClassCastException if the root is another view type.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.lay_left;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lay_left);
            if (relativeLayout2 != null) {
                i = R.id.loutLoader;
                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.loutLoader);
                if (relativeLayout3 != null) {
                    i = R.id.loutNoLayers;
                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.loutNoLayers);
                    if (relativeLayout4 != null) {
                        // relativeLayout fills both the root and the layFrame parameters.
                        return new ListLayoutBinding(relativeLayout, dragListView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
