/*
 * Binds the list_layout view tree, whose root is a RelativeLayout holding a DragListView and three
 * more RelativeLayout containers. inflate builds the tree and always passes it to bind. bind finds
 * the four children by ID and builds the binding, where the root appears twice, as root and as
 * layFrame. A missing child stops bind with a NullPointerException naming that ID.
 */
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

    /**
     * This is the same object as layFrame, because bind sets both from the one rootView.
     */
    @NonNull
    public final RelativeLayout root;

    public ListLayoutBinding(@NonNull RelativeLayout root, @NonNull DragListView dragListView, @NonNull RelativeLayout layFrame, @NonNull RelativeLayout layLeft, @NonNull RelativeLayout loutLoader, @NonNull RelativeLayout loutNoLayers) {
        this.root = root;
        this.dragListView = dragListView;
        this.layFrame = layFrame;
        this.layLeft = layLeft;
        this.loutLoader = loutLoader;
        this.loutNoLayers = loutNoLayers;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut neither attaches the tree nor supplies a parent, so the root gets no
        // layout params from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives the root the parent's layout params.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        // id tracks the ID under lookup, so the exception reports the first one that is missing.
        // The order is drag_list_view, lay_left, loutLoader, loutNoLayers.
        int id = R.id.drag_list_view;
        DragListView dragListView = ViewBindings.findChildViewById(rootView, R.id.drag_list_view);
        if (dragListView != null) {
            // layFrame is not looked up, because ViewBindings.findChildViewById searches only the
            // descendants of rootView and never rootView itself, so the root is cast directly. A
            // root that is not a RelativeLayout throws ClassCastException here, after
            // drag_list_view was found but before lay_left is checked.
            RelativeLayout layFrame = (RelativeLayout) rootView;
            id = R.id.lay_left;
            RelativeLayout layLeft = ViewBindings.findChildViewById(rootView, R.id.lay_left);
            if (layLeft != null) {
                id = R.id.loutLoader;
                RelativeLayout loutLoader = ViewBindings.findChildViewById(rootView, R.id.loutLoader);
                if (loutLoader != null) {
                    id = R.id.loutNoLayers;
                    RelativeLayout loutNoLayers = ViewBindings.findChildViewById(rootView, R.id.loutNoLayers);
                    if (loutNoLayers != null) {
                        // layFrame, the root itself, fills both the root and the layFrame
                        // parameters.
                        return new ListLayoutBinding(layFrame, dragListView, layFrame, layLeft, loutLoader, loutNoLayers);
                    }
                }
            }
        }
        // For example, a layout with drag_list_view and lay_left but no loutLoader ends here with
        // id equal to R.id.loutLoader, and loutNoLayers is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
