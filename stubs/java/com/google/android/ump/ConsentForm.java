// Stand-in for the User Messaging Platform (user-messaging-platform), which is not served here: no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        /** formError is null when the flow ended without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
