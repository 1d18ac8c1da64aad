/*
 * Reports whether the device is online by delegating to NetworkChangeReceiver.isOnline with the
 * given context.
 */
package com.myapp.invitation.utils;

import android.content.Context;

import com.ralrirex.googlead.NetworkChangeReceiver;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkChangeReceiver.isOnline(context);
    }
}
