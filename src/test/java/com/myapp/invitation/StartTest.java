/*
 * Checks the app's start under Robolectric: the splash reaching home with the content server
 * running and home's tab views shown, consent that allows no ads or whose update fails, an offline
 * device, and a settings data file that cannot be read. The two error tests wait for a dialog and
 * assert its description text and that the splash started nothing.
 */
package com.myapp.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.splash.FirstActivity;
import com.myapp.invitation.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ContentServer;

/** The start: splash, settings from the database stand-in, then Home; and its two error paths. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeWithItsTabs() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
            Activity[] home = new Activity[1];
            // Stores the opened activity in an array so the lambda can assign it, polling up to
            // twenty seconds for the splash flow to start the next screen.
            assertTrue(AppRun.runUntil(() -> (home[0] = AppRun.openNext(splash)) != null, 20_000));
            assertEquals(FixedTempListActivity.class, home[0].getClass());
            // The splash finishes itself once home is started.
            assertTrue(splash.isFinishing());
            assertEquals(View.VISIBLE, home[0].findViewById(R.id.loutBottom).getVisibility());
            assertEquals(View.VISIBLE, home[0].findViewById(R.id.loutHome).getVisibility());
            assertEquals(View.VISIBLE, home[0].findViewById(R.id.loutCreation).getVisibility());
            assertEquals(View.VISIBLE, home[0].findViewById(R.id.loutMoreApps).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void splashGoesOnToHomeWhenConsentAllowsNoAdsOrItsUpdateFails() throws Exception {
        ContentServer server = AppRun.startServer();
        try {
            ConsentInformation.adsAllowed = false; // the form closed without permitting ads
            assertEquals(FixedTempListActivity.class, AppRun.openHome().getClass());
            // Fresh process, then sign-in and settings fetch run again, so the second case does
            // not carry state from the first.
            AppRun.freshProcess();
            ((MyApplication) RuntimeEnvironment.getApplication()).signInAndFetchSettings();
            ConsentInformation.adsAllowed = false;
            ConsentInformation.updateError = new FormError(2, "network"); // a first launch, offline consent server
            assertEquals(FixedTempListActivity.class, AppRun.openHome().getClass());
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineSplashShowsNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        assertEquals(StringUtils.NO_INTERNET_MSG, dialogText(R.id.description));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedSettingsDatabaseShowsErrorDialog() {
        // Points the settings.data property at a path named as missing, so loading settings fails
        // and the app must set isCancelled and show its error dialog.
        System.setProperty("settings.data", "stubs/data/missing-settings.json");
        Activity splash = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        assertTrue(MyApplication.isCancelled);
        assertEquals(StringUtils.ERROR_MSG, dialogText(R.id.description));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Text of the given view inside the latest dialog.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
