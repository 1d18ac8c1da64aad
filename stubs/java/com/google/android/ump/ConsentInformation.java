// Stand-in for the User Messaging Platform (user-messaging-platform), which is not served here: consent is never required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    /** What canRequestAds answers; true unless a test sets it. */
    public static boolean adsAllowed = true;
    /** When a test sets it, the next updates fail with this error. */
    public static FormError updateError;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return adsAllowed;
    }

    /** Reports success, or updateError when set, on the main thread. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        FormError error = updateError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                successListener.onConsentInfoUpdateSuccess();
            } else {
                failureListener.onConsentInfoUpdateFailure(error);
            }
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {

        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {

        void onConsentInfoUpdateFailure(FormError formError);
    }
}
