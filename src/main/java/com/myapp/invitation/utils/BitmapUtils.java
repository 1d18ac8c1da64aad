/*
 * Turns any Drawable into a Bitmap, returning a BitmapDrawable's bitmap directly and otherwise
 * rendering the drawable onto a new ARGB_8888 bitmap.
 */
package com.myapp.invitation.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    // Used when the drawable has no intrinsic size, as a GradientDrawable without a set size.
    private static final int FALLBACK_SIZE = 512;

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // No new bitmap is created in this case.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : FALLBACK_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : FALLBACK_SIZE;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds set so draw fills the whole bitmap instead of using the drawable's earlier
        // bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
