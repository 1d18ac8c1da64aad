/*
 * Binds the font color layout: a RelativeLayout root whose children include a card, a recycler
 * view, an add area and a close image. inflate builds R.layout.layout_font_color and delegates to
 * bind. bind finds four children by ID in a fixed order, then uses the root itself as
 * loutFontColorView. A missing child raises a NullPointerException naming the first ID that was
 * not found.
 */
package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;

public final class LayoutFontColorBinding implements ViewBinding {
    @NonNull
    public final CardView fontColorCv;
    @NonNull
    public final RecyclerView fontColorRv;
    /**
     * A child found by ID, unlike loutFontColorView, which bind takes from the root.
     */
    @NonNull
    public final RelativeLayout loutAddFontColor;
    @NonNull
    public final ImageView loutFontColorClose;
    /**
     * Not looked up by ID. bind sets it to the root view, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout loutFontColorView;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * When called from bind, the root is passed twice, as rootView and as loutFontColorView.
     * References are stored as given, with no null checks.
     */
    public LayoutFontColorBinding(@NonNull RelativeLayout rootView, @NonNull CardView fontColorCv, @NonNull RecyclerView fontColorRv, @NonNull RelativeLayout loutAddFontColor, @NonNull ImageView loutFontColorClose, @NonNull RelativeLayout loutFontColorView) {
        this.rootView = rootView;
        this.fontColorCv = fontColorCv;
        this.fontColorRv = fontColorRv;
        this.loutAddFontColor = loutAddFontColor;
        this.loutFontColorClose = loutFontColorClose;
        this.loutFontColorView = loutFontColorView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFontColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given layout params from a container,
        // so the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFontColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. attachToRoot stays false so that, when
        // attachToParent is true, the view is added once by addView. parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.layout_font_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFontColorBinding bind(@NonNull View rootView) {
        // Four children are required and are looked up in order. id keeps the current ID so the
        // exception names the first one not found.
        int id = R.id.fontColorCv;
        CardView fontColorCv = ViewBindings.findChildViewById(rootView, id);
        if (fontColorCv != null) {
            id = R.id.fontColorRv;
            RecyclerView fontColorRv = ViewBindings.findChildViewById(rootView, id);
            if (fontColorRv != null) {
                id = R.id.loutAddFontColor;
                RelativeLayout loutAddFontColor = ViewBindings.findChildViewById(rootView, id);
                if (loutAddFontColor != null) {
                    id = R.id.loutFontColorClose;
                    ImageView loutFontColorClose = ViewBindings.findChildViewById(rootView, id);
                    if (loutFontColorClose != null) {
                        // The cast runs only after all four lookups succeed, so a missing child is
                        // reported before a wrong root type. A root that is not a RelativeLayout
                        // throws ClassCastException here.
                        RelativeLayout loutFontColorView = (RelativeLayout) rootView;
                        return new LayoutFontColorBinding(loutFontColorView, fontColorCv, fontColorRv, loutAddFontColor, loutFontColorClose, loutFontColorView);
                    }
                }
            }
        }
        // Example: if fontColorCv and fontColorRv are found but loutAddFontColor is not, id still
        // holds R.id.loutAddFontColor, and that resource's name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
