package com.myapp.invitation.utils;

/**
 * Integer codes shared with the template server (background, sticker, lock and resize types) and
 * used by the text editor (alignment, effects, formats).
 */
public class TypeUtils {
    // TextSticker maps txt_align 2 to normal and 3 to opposite; any other value is centred.
    public static final int ALIGNMENT_CENTER = 1;

    // Template back_image_type / background_type. Only 0 and 1 carry an image file to download.
    public static final int BG_MODE_IMAGE = 0;
    public static final int BG_MODE_TEXTURE = 1;
    public static final int BG_MODE_COLOR = 2;
    public static final int BG_MODE_LINEAR_GRADIENT = 3;
    public static final int BG_MODE_RADIAL_GRADIENT = 4;

    public static final int EFFECT_NONE = 0;
    public static final int EFFECT_DEFAULT = 1;
    public static final int EFFECT_SHADOW = 2;
    public static final int EFFECT_LIFT = 3;
    public static final int EFFECT_HOLLOW = 4;
    public static final int EFFECT_SPLICE = 5;
    public static final int EFFECT_ECHO = 6;
    public static final int EFFECT_GLITCH = 7;
    public static final int EFFECT_NEON = 8;
    public static final int EFFECT_TEXT_BG = 9;

    public static final int FORMAT_BOLD = 0;
    public static final int FORMAT_ITALIC = 1;
    public static final int FORMAT_UNDERLINE = 2;
    public static final int FORMAT_CASE = 3;
    public static final int FORMAT_BULLET = 4;
    public static final int FORMAT_NUMERIC = 5;

    // Server st_lock_type.
    public static final int NO_LOCK = 0;
    public static final int TEMP_LOCK = 1;
    public static final int PERM_LOCK = 2;

    // Server st_resize.
    public static final int RESIZE_MODE_RATIO = 1;

    // Server st_type / sticker_type. Colour stickers are tinted with MULTIPLY, shapes hold a
    // user image; other values (e.g. 0) are plain stickers tinted with SRC_ATOP.
    public static final int STICKER_MODE_COLOR = 1;
    public static final int STICKER_MODE_SHAPE = 2;
}
