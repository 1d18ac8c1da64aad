package com.myapp.invitation.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientUtil {

    // Indexed by angle / 45, counter-clockwise from left-to-right, as GradientDrawable's XML angle.
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {
            GradientDrawable.Orientation.LEFT_RIGHT,
            GradientDrawable.Orientation.BL_TR,
            GradientDrawable.Orientation.BOTTOM_TOP,
            GradientDrawable.Orientation.BR_TL,
            GradientDrawable.Orientation.RIGHT_LEFT,
            GradientDrawable.Orientation.TR_BL,
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.TL_BR
    };

    /**
     * Rounds the angle to the nearest 45 degrees, e.g. 100 gives BOTTOM_TOP and -90 TOP_BOTTOM.
     */
    public static GradientDrawable.Orientation getOrientationValue(int angle) {
        int step = Math.round(angle / 45f);
        return ORIENTATIONS[Math.floorMod(step, 8)];
    }
}
