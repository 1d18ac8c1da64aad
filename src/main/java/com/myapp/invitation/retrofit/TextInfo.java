/*
 * Serializable, cloneable record of one text layer: its content, font, size, colour, alignment,
 * position, spacing, curve, rotation, order, opacity, and background or shadow styling.
 */
package com.myapp.invitation.retrofit;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TextInfo implements Serializable, Cloneable {
    public int template_id;
    public String text;
    public String font_family;
    public float txt_size;
    /**
     * txt_color_alpha starts at 100 and lockedValue at 1, unlike the other numeric fields, which
     * start at zero.
     */
    public int txt_color_alpha = 100;
    public int txt_align;

    public String txt_color;
    public float txt_width;
    public float txt_height;

    public float txt_x_pos;
    public float txt_y_pos;
    public float line_spacing;
    public float lineSpaceMultiplier;
    public float word_spacing;
    public int txt_curve;
    public float txt_rotation;
    public int txt_order;

    public int txt_opacity;
    public int is_editable=0;

    public int bg_alpha;
    public int shadow_progress;
    public String layer_effects =null;
    /**
     * Shadow and background colours default to #00000000, which in the #AARRGGBB form is fully
     * transparent.
     */
    public String shadow_color ="#00000000";
    public String bg_color ="#00000000";
    public String bg_drawable ="0";
    public String textureText ="";
    public String editable_title;
    public int lockedValue = 1;


    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough here, because every field is a primitive or an immutable
        // String, so a clone can be edited without affecting the original.
        return super.clone();
    }
}
