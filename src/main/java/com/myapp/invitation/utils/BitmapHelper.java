/*
 * Keeps one Bitmap in a process-wide instance. setBitmap replaces it, and getBitmap returns the
 * last one set, or null before any set.
 */
package com.myapp.invitation.utils;

import android.graphics.Bitmap;

public class BitmapHelper {

    public static final BitmapHelper instance = new BitmapHelper();

    public Bitmap bitmap = null;

    public static BitmapHelper getInstance(){
        return instance;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
    }

}
