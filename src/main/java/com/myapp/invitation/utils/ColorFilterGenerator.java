/*
 * Builds Android color filters that rotate hue by an angle in degrees, clamped to -180..180, using
 * a ColorMatrix built around fixed luminance weights.
 */
package com.myapp.invitation.utils;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterGenerator {

    public static ColorFilter adjustHue(float value) {
        ColorMatrix cm = new ColorMatrix();

        adjustHue(cm, value);

        return new ColorMatrixColorFilter(cm);
    }

    public static void adjustHue(ColorMatrix cm, float value) {
        // Converts degrees to radians after clamping. For example, 90 becomes 0.5*PI, and 400 is
        // clamped to 180, which gives PI. A result of zero returns early and leaves cm unchanged.
        value = clamp(value, 180f) / 180f * (float) Math.PI;
        if (value == 0) {
            return;
        }
        float cosVal = (float) Math.cos(value);
        float sinVal = (float) Math.sin(value);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        float[] mat = new float[]
                {
                        lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                        lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                        0f, 0f, 0f, 1f, 0f,
                        0f, 0f, 0f, 0f, 1f
                };
        // postConcat applies the rotation after whatever cm already holds, so the two-argument
        // form can be chained onto earlier adjustments.
        cm.postConcat(new ColorMatrix(mat));
    }

    public static float clamp(float value, float max) {
        // Limits value to the range [-max, max]. With max 180, an input of -250 gives -180.
        return Math.min(max, Math.max(-max, value));
    }
}
