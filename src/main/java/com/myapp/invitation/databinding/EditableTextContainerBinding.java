/*
 * Binds the editable text container layout, whose RelativeLayout root also serves as
 * textEditorLayout. It exposes a top bar, a bottom LinearLayout, replace and skip CardViews and a
 * RecyclerView of text rows. The inflate overloads inflate that layout and pass it to bind. bind
 * checks five children in a fixed order and either returns a complete binding or throws naming the
 * first id it could not find.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class EditableTextContainerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final CardView loutReplace;

    @NonNull
    public final CardView loutSkip;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvTextRow;

    /**
     * Same object as rootView, set from the root in bind.
     */
    @NonNull
    public final RelativeLayout textEditorLayout;

    public EditableTextContainerBinding(@NonNull RelativeLayout rootView,
        @NonNull LinearLayout llBottom, @NonNull CardView loutReplace, @NonNull CardView loutSkip,
        @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvTextRow,
        @NonNull RelativeLayout textEditorLayout) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.loutReplace = loutReplace;
        this.loutSkip = loutSkip;
        this.rlTop = rlTop;
        this.rvTextRow = rvTextRow;
        this.textEditorLayout = textEditorLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditableTextContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching; the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditableTextContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editable_text_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditableTextContainerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run llBottom, loutReplace, loutSkip, rlTop, rvTextRow. With both loutSkip and
        // rvTextRow absent, the break happens at loutSkip and the message names it, never
        // rvTextRow.
        missingId: {
            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.loutReplace;
            CardView loutReplace = ViewBindings.findChildViewById(rootView, id);
            if (loutReplace == null) {
                break missingId;
            }

            id = R.id.loutSkip;
            CardView loutSkip = ViewBindings.findChildViewById(rootView, id);
            if (loutSkip == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rvTextRow;
            RecyclerView rvTextRow = ViewBindings.findChildViewById(rootView, id);
            if (rvTextRow == null) {
                break missingId;
            }

            // Taken from the root directly, after all lookups, so it cannot trigger the missing-id
            // path.
            RelativeLayout textEditorLayout = (RelativeLayout) rootView;

            // Both the first argument and textEditorLayout are the one root view cast to
            // RelativeLayout.
            return new EditableTextContainerBinding((RelativeLayout) rootView, llBottom, loutReplace,
                loutSkip, rlTop, rvTextRow, textEditorLayout);
        }
        // id always holds a value here because every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
