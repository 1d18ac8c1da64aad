/*
 * Serializable record of one sticker's ids, names, links, size, type and premium flag.
 */
package com.myapp.invitation.retrofit;

import java.io.Serializable;

public class StickerModel implements Serializable {
    public String sticker_name;
    public int sticker_type;
    public String sticker_thumb;
    public int sticker_id;
    public String url;
    public String sticker_link;
    public int category_id;
    public int is_premium;
    public int width;
    public int height;

    /**
     * Sets only link, size and type, so ids, names, url, category and premium flag keep their
     * defaults of null or zero.
     */
    public StickerModel(String sticker_link, int width, int height, int sticker_type) {
        this.sticker_link  = sticker_link;
        this.width = width;
        this.height = height;
        this.sticker_type = sticker_type;
    }

    /**
     * The empty constructor leaves every field at its default value.
     */
    public StickerModel() {
    }
}
