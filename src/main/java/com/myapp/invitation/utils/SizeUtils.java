/*
 * Converts between dp and pixels, reads the screen size, maps template percentages to layout
 * pixels and reduces a width:height pair to lowest terms.
 */
package com.myapp.invitation.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

public class SizeUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel, so 10dp at density 2.625 is 26.25 and gives 26.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * No Context here, so the system display density is used.
     */
    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Template positions and sizes are percentages (0..100) of the layout size.
    public static float getXPosition(int layoutWidth, float x) {
        // For example, x 25 in an 800px-wide layout gives 25 * 800 / 100 = 200px; the three
        // methods below use the same formula.
        return x * layoutWidth / 100f;
    }

    public static float getYPosition(int layoutHeight, float y) {
        return y * layoutHeight / 100f;
    }

    public static float getNewWidth(int layoutWidth, float width) {
        return width * layoutWidth / 100f;
    }

    public static float getNewHeight(int layoutHeight, float height) {
        return height * layoutHeight / 100f;
    }

    /**
     * Reduces width:height to lowest terms, e.g. 1080x1920 gives 9:16. A zero side gives 1:1.
     */
    public static Point ratio(int width, int height) {
        if (width == 0 || height == 0) {
            return new Point(1, 1);
        }
        // Euclid's algorithm on absolute values leaves the greatest common divisor in a as a
        // positive number, so the signs of the sides survive the division: -4x6 gives -2:3.
        int a = Math.abs(width);
        int b = Math.abs(height);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return new Point(width / a, height / a);
    }
}
