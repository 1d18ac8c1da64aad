/*
 * Serializable, cloneable record of one template: its size, ratio, background colour, image and
 * gradient settings, and the lists of TextInfo and ComponentInfo layers placed on it.
 */
package com.myapp.invitation.retrofit;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateModel implements Serializable, Cloneable {


    public int category_id;
    public int is_premium;
    public int template_id;
    public int width;
    public int status;
    public int height;
    public int grad_angle;
    public String url;
    public String back_color;
    public String back_image;
    public int grad_ratio;
    public String ratio;

    public int back_image_type;
    public String template_name;
    public String template_thumb;

    public ArrayList<TextInfo> text_info;
    public ArrayList<ComponentInfo> component_info;

    // JSON keys
    public final String text = "text";
    /**
     * Each key is a final instance field rather than a static one, so every object carries its own
     * copies and serialization writes them out with the other fields. Each key matches a TextInfo
     * field name except texture_text, which belongs to the field textureText.
     */
    public final String fontFamily = "font_family";
    public final String txtAlign = "txt_align";
    public final String txtColor = "txt_color";
    public final String txtWidth = "txt_width";
    public final String txtHeight = "txt_height";
    public final String txtXPos = "txt_x_pos";
    public final String txtYPos = "txt_y_pos";
    public final String lineSpacing = "line_spacing";
    public final String wordSpacing = "word_spacing";
    public final String txtCurve = "txt_curve";
    public final String txtRotation = "txt_rotation";
    public final String txtOpacity = "txt_opacity";
    public final String isEditable = "is_editable";
    public final String shadowColor = "shadow_color";
    public final String shadowProgress = "shadow_progress";
    public final String bgColor = "bg_color";
    public final String bgAlpha = "bg_alpha";
    public final String textureText = "texture_text";
    public final String txtOrder = "txt_order";


    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone is shallow, so it shares the text_info and component_info ArrayList objects
        // with the original, and adding to or removing from either list changes both.
        return super.clone();
    }
}
