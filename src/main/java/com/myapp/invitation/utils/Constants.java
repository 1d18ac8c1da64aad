/*
 * Static helpers shared across the UI: a colour swatch list, the rating prompt count, a tablet
 * check, a device summary for feedback mail and soft-keyboard hiding.
 */
package com.myapp.invitation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Constants {

    // Swatches offered by ColorAdapter; each must be accepted by Color.parseColor.
    public static String[] colorarray = {
            "#FFFFFF", "#000000", "#9E9E9E", "#607D8B", "#795548", "#F44336",
            "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4",
            "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B",
            "#FFC107", "#FF9800", "#FF5722", "#B71C1C", "#880E4F", "#4A148C",
            "#1A237E", "#0D47A1", "#004D40", "#1B5E20", "#F57F17", "#E65100",
            "#FFD700", "#C0C0C0"
    };

    // The rating prompt shows again after this many counted visits.
    public static int rateCnt = 3;

    public static boolean isTablet(Context context) {
        // Smallest width does not change with rotation, so a device gets the same answer in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Appended to feedback mails.
     */
    public static String getDeviceDetails(Context context) {
        String versionName;
        try {
            // Flags 0 ask for no extra package data, since only versionName is read.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
        // Three lines: app version, Android release with its API level, then manufacturer and
        // model.
        return "App version: " + versionName
                + "\nAndroid version: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window's token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
