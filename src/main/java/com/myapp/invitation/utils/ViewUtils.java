package com.myapp.invitation.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    private static final float PRESSED_SCALE = 0.9f;

    /**
     * Greys the view out and ignores its clicks while disabled; false restores it.
     */
    public static void disableView(View view, boolean disable) {
        view.setEnabled(!disable);
        view.setAlpha(disable ? 0.5f : 1f);
    }

    public static void disableView(View view) {
        disableView(view, true);
    }

    public static void enableView(View view) {
        disableView(view, false);
    }

    /**
     * Puts the theme's selectable-item ripple over the view, so presses show feedback.
     */
    public static void rippleEffect(View view, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setForeground(ContextCompat.getDrawable(context, value.resourceId));
    }

    /**
     * For views whose touches a RepeatListener consumes: ripple plus a shrink while held.
     */
    public static void rippleEffectTouchDown(View view, Context context) {
        rippleEffect(view, context);
        view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                .setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime)).start();
    }

    public static void rippleEffectTouchUp(View view) {
        view.animate().scaleX(1f).scaleY(1f).start();
    }
}
