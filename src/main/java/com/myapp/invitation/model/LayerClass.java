/*
 * Pairs a Bitmap with a Sticker so both can be passed around as one object.
 */
package com.myapp.invitation.model;

import android.graphics.Bitmap;

import com.myapp.invitation.views.newCanvaView.types.Sticker;

public class LayerClass {
    public Bitmap bitmap;
    public Sticker sticker;

    public LayerClass(Bitmap bitmap, Sticker sticker) {
        this.bitmap = bitmap;
        this.sticker = sticker;
    }
}
