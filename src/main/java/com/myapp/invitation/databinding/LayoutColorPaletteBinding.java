package com.myapp.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myapp.invitation.R;
import com.myapp.invitation.views.ColorPickerView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Holds the views of R.layout.layout_color_palette. Every field is set once in the constructor and
 * is non-null once bind has returned.
 */
public final class LayoutColorPaletteBinding implements ViewBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ColorPickerView colorPickerView;
    @NonNull
    public final ColorSeekBar colorSeekBar;
    @NonNull
    public final AppCompatImageView cursorColorpicker;
    @NonNull
    public final EditText edtHexColor;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CardView textPalletColorCv;

    public LayoutColorPaletteBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ColorPickerView colorPickerView, @NonNull ColorSeekBar colorSeekBar, @NonNull AppCompatImageView appCompatImageView, @NonNull EditText editText, @NonNull CardView cardView) {
        this.rootView = relativeLayout;
        this.btnBack = imageView;
        this.btnClose = imageView2;
        this.colorPickerView = colorPickerView;
        this.colorSeekBar = colorSeekBar;
        this.cursorColorpicker = appCompatImageView;
        this.edtHexColor = editText;
        this.textPalletColorCv = cardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutColorPaletteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutColorPaletteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // addView below, so the view is added at most once. If z is true, viewGroup must be
        // non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_color_palette, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutColorPaletteBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup just tried. When a lookup returns null, the
        // exception below names exactly that view. Lookups run in field order and stop at the
        // first miss.
        int i = R.id.btnBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btnClose;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.colorPickerView;
                ColorPickerView colorPickerView = (ColorPickerView) ViewBindings.findChildViewById(view, i);
                if (colorPickerView != null) {
                    i = R.id.color_seek_bar;
                    ColorSeekBar colorSeekBar = (ColorSeekBar) ViewBindings.findChildViewById(view, i);
                    if (colorSeekBar != null) {
                        i = R.id.cursor_colorpicker;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            i = R.id.edt_hex_color;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                            if (editText != null) {
                                i = R.id.textPalletColorCv;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                if (cardView != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // children are found, so a root of another type throws
                                    // ClassCastException here instead.
                                    return new LayoutColorPaletteBinding((RelativeLayout) view, imageView, imageView2, colorPickerView, colorSeekBar, appCompatImageView, editText, cardView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
