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

/**
 * Binding for R.layout.layout_font_color. rootView and loutFontColorView are the same
 * RelativeLayout.
 */
public final class LayoutFontColorBinding implements ViewBinding {
    @NonNull
    public final CardView fontColorCv;
    @NonNull
    public final RecyclerView fontColorRv;
    @NonNull
    public final RelativeLayout loutAddFontColor;
    @NonNull
    public final ImageView loutFontColorClose;
    @NonNull
    public final RelativeLayout loutFontColorView;
    @NonNull
    public final RelativeLayout rootView;

    public LayoutFontColorBinding(@NonNull RelativeLayout relativeLayout, @NonNull CardView cardView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout3) {
        this.rootView = relativeLayout;
        this.fontColorCv = cardView;
        this.fontColorRv = recyclerView;
        this.loutAddFontColor = relativeLayout2;
        this.loutFontColorClose = imageView;
        this.loutFontColorView = relativeLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutFontColorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutFontColorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given only for layout params. attachToParent stays false so that, when z
        // is true, the view is added once by addView. viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.layout_font_color, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutFontColorBinding bind(@NonNull View view) {
        // Four children are required and are looked up in order. i keeps the current ID so the
        // exception names the first one not found.
        int i = R.id.fontColorCv;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = R.id.fontColorRv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.loutAddFontColor;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout != null) {
                    i = R.id.loutFontColorClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        // The root is passed both as rootView and as loutFontColorView, so no
                        // separate lookup is done for that ID. The cast runs only after all four
                        // children are found, so a wrong root type throws ClassCastException here.
                        RelativeLayout relativeLayout2 = (RelativeLayout) view;
                        return new LayoutFontColorBinding(relativeLayout2, cardView, recyclerView, relativeLayout, imageView, relativeLayout2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
