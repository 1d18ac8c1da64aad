/*
 * Serializable, cloneable record of one placed component: its order, position, size, rotation,
 * image, colour, opacity, lock and effect settings.
 */
package com.myapp.invitation.retrofit;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.myapp.invitation.utils.TypeUtils;

import java.io.Serializable;

public class ComponentInfo implements Serializable, Cloneable {

    public int st_order;
    public float st_x_pos;
    public float st_y_pos;
    public float st_width;
    public float st_height;
    public float st_rotation;

    public int st_type;
    public String st_image;

    public int st_resize;
    public String st_color;
    public int st_opacity;
    public int template_id;
    /**
     * Starts at TypeUtils.NO_LOCK until something sets it.
     */
    public int st_lock_type = TypeUtils.NO_LOCK;

    public int blur_value = 1;
    public int filter_pos = 0;
    public float scale_x = 1, scale_y = 1;
    public int vertical_ = 0, horizontal_ = 0;
    public int bg_type;
    public String def_st_color;
    public String user_image_path;
    /**
     * The three Bitmap fields are transient, so serialization skips them and a deserialized copy
     * has them null.
     */
    public transient Bitmap userBitmap = null;
    public transient Bitmap croppedBitmap = null;
    public transient Bitmap bitmap;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone makes a shallow copy, so the copy shares the same String and Bitmap objects
        // as the original.
        return super.clone();
    }
}
