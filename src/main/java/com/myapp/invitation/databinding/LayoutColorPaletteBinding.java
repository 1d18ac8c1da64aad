/*
 * Holds typed references to the views of the color palette layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds
 * R.layout.layout_color_palette and hands its root to bind, or calls bind directly with a view
 * that has already been built. bind finds seven required children by ID and throws an exception
 * naming the first one it cannot find. The root itself must be a RelativeLayout. Every field is
 * final and is set once in the constructor.
 */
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
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing
 * which layout it holds.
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
    /**
     * This is the layout's top view itself, not a child. bind fills it by casting the view it was
     * given.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CardView textPalletColorCv;

    /**
     * The constructor does no checks of its own. bind is the path that makes sure every argument
     * was actually found in the layout.
     */
    public LayoutColorPaletteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnClose, @NonNull ColorPickerView colorPickerView, @NonNull ColorSeekBar colorSeekBar, @NonNull AppCompatImageView cursorColorpicker, @NonNull EditText edtHexColor, @NonNull CardView textPalletColorCv) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.colorPickerView = colorPickerView;
        this.colorSeekBar = colorSeekBar;
        this.cursorColorpicker = cursorColorpicker;
        this.edtHexColor = edtHexColor;
        this.textPalletColorCv = textPalletColorCv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutColorPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // addView below, so the view is added at most once. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_color_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutColorPaletteBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just tried. When a lookup returns null, the
        // exception below names exactly that view. Lookups run in field order and stop at the
        // first miss.
        int id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.colorPickerView;
                ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
                if (colorPickerView != null) {
                    id = R.id.color_seek_bar;
                    ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
                    if (colorSeekBar != null) {
                        id = R.id.cursor_colorpicker;
                        AppCompatImageView cursorColorpicker = ViewBindings.findChildViewById(rootView, id);
                        if (cursorColorpicker != null) {
                            id = R.id.edt_hex_color;
                            EditText edtHexColor = ViewBindings.findChildViewById(rootView, id);
                            if (edtHexColor != null) {
                                id = R.id.textPalletColorCv;
                                CardView textPalletColorCv = ViewBindings.findChildViewById(rootView, id);
                                if (textPalletColorCv != null) {
                                    // The cast runs only after all seven lookups succeed. A root
                                    // that is not a RelativeLayout throws ClassCastException here
                                    // instead of the NullPointerException below.
                                    return new LayoutColorPaletteBinding((RelativeLayout) rootView, btnBack, btnClose, colorPickerView, colorSeekBar, cursorColorpicker, edtHexColor, textPalletColorCv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnBack and btnClose were
        // found but colorPickerView was not, id still holds R.id.colorPickerView, and
        // getResourceName puts that resource's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
