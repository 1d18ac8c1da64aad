/*
 * Splash screen that hides the system bars, then routes startup through ad consent and an optional
 * launcher interstitial. With a network, it asks the User Messaging Platform for consent and loads
 * the launcher ad only when ads may be requested. Without one, it asks MyApplication to load its
 * ad and goes straight to checkNextStep. Every path ends in checkNextStep, which polls static
 * flags on MyApplication every 100 ms. It opens FixedTempListActivity when startNextActivity is
 * set, or shows an error dialog when isCancelled is set. adRequested keeps the launcher ad from
 * being set up twice, and onDestroy drops any pending poll.
 */
package com.myapp.invitation.splash;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ralrirex.googlead.LauncherInterstitialAdManager;
import com.myapp.invitation.MyApplication;
import com.myapp.invitation.R;
import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.googlead.AppOpenManager;
import com.myapp.invitation.utils.DialogUtils;
import com.myapp.invitation.utils.NetworkUtils;
import com.myapp.invitation.utils.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirstActivity extends AppCompatActivity {

    /**
     * requestConsent and the consent form callback can both reach loadLauncherAd, and this flag
     * lets only the first of them proceed.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public ConsentInformation consentInformation;
    public LauncherInterstitialAdManager launcherInterstitialAdManager;
    public AppOpenManager appOpenManager;
    /** Runs the checkNextStep polls, so onDestroy can drop the pending one. */
    private final Handler pollHandler = new Handler();

    // Hide the system navigation and status bars.
    public final void hideSystemUi() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // IMMERSIVE_STICKY lets a swipe show the bars only briefly; the listener set in onCreate
        // reapplies these flags whenever the fullscreen bit is cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LOW_PROFILE);
    }

    // Loads the launcher interstitial ad, only once.
    public final void loadLauncherAd() {
        // getAndSet returns the previous value, so only the first call sees false and continues.
        if (adRequested.getAndSet(true)) {
            return;
        }
        // The cast needs MyApplication to be the app's Application class, or it throws
        // ClassCastException.
        MyApplication myApplication = (MyApplication) getApplicationContext();
        myApplication.loadAd();
        // Once the ad is fetched, onAdFetched asks to show it with showLauncherAd as the
        // continuation. That makes a second showAdIfAvailable call, whose continuation is
        // checkNextStep.
        launcherInterstitialAdManager = new LauncherInterstitialAdManager(this, this::onAdFetched);
        launcherInterstitialAdManager.fetchAd();
    }

    private void onAdFetched() {
        launcherInterstitialAdManager.showAdIfAvailable(this, this::showLauncherAd);
    }

    public void releaseLauncherAd() {
        if (launcherInterstitialAdManager != null) {
            // The field is nulled after stopping, so repeated calls do nothing and showLauncherAd
            // falls back to calling checkNextStep directly.
            launcherInterstitialAdManager.stopHandler();
            launcherInterstitialAdManager = null;
        }
    }

    /**
     * Called when the consent form flow has finished.
     */
    private void onConsentFormResult(FormError error) {
        // A form error is only logged; startup continues either way.
        if (error != null) {
            Log.w("TAG", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }

        // Consent may still forbid ads after the form; then no launcher ad is loaded and the
        // launch goes straight on to the next step.
        if (consentInformation.canRequestAds()) {
            loadLauncherAd();
        } else {
            checkNextStep();
        }
    }

    /**
     * Load and show a form if required.
     */
    private void showConsentForm() {
        // The UMP listener runs after the form is dismissed, or right away when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentFormResult);
    }

    /**
     * A helper for logging a {@link FormError}.
     *
     * @param formError The {@link FormError} to log.
     */
    public static void logFormError(FormError formError) {
        Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    public final void requestConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success, showConsentForm runs; on failure, the error is logged and handling continues
        // as if the form had returned without error.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                this::showConsentForm,
                formError -> {
                    // A failed update shows no form, so the launch goes on as after the form.
                    logFormError(formError);
                    onConsentFormResult(null);
                });

        // canRequestAds reflects consent stored from an earlier session, so a returning user can
        // start loading the ad before the update finishes; adRequested absorbs the repeated call
        // from the form result.
        if (consentInformation.canRequestAds()) {
            loadLauncherAd();
        }
    }

    private void showLauncherAd() {
        if (launcherInterstitialAdManager != null) {
            launcherInterstitialAdManager.showAdIfAvailable(this, this::checkNextStep);
        } else {
            checkNextStep();
        }
    }

    /**
     * Polls every 100 ms until MyApplication sets startNextActivity or isCancelled. pollHandler
     * is bound to the main thread's looper, on which the activity is created.
     */
    public final void checkNextStep() {
        // startNextActivity is checked first, so if both flags are set, the next screen wins over
        // the error dialog.
        if (MyApplication.startNextActivity) {
            openMainActivity();
        } else {
            if (MyApplication.isCancelled) {
                // runOnUiThread runs the dialog at once when already on the UI thread, and posts
                // it otherwise.
                runOnUiThread(this::showErrorDialog);
            } else {
                // The method re-posts itself. Polling stops only when one flag is set or onDestroy
                // removes pending callbacks.
                pollHandler.postDelayed(this::checkNextStep, 100);
            }
        }
        // This runs on every poll as well; after the first call the manager is null, so later
        // calls do nothing.
        releaseLauncherAd();
    }

    public final void openMainActivity() {
        // The Glide clear runs on a background thread and is not awaited before the next screen
        // starts.
        if (MyApplication.clearGlide) {
            clearGlideCache();
        }
        // The network is checked again at the moment of leaving; if offline, the user gets a
        // dialog instead of the list screen.
        if (NetworkUtils.isNetworkAvailable(this)) {
            startActivity(new Intent(getApplicationContext(), FixedTempListActivity.class));
            // Finishing removes the splash from the back stack.
            finish();
        } else {
            runOnUiThread(this::showNoInternetDialog);
        }
    }

    private void showNoInternetDialog() {
        DialogUtils dialogUtils = DialogUtils.getInstance();
        dialogUtils.alertDialog(this,
                null,
                StringUtils.NO_INTERNET_MSG,
                "Close", null, this::finish);
    }

    private void showErrorDialog() {
        DialogUtils dialogUtils = DialogUtils.getInstance();
        dialogUtils.alertDialog(this,
                null,
                StringUtils.ERROR_MSG,
                "Close", null, this::finish);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed() {
        // System.exit ends the whole process, not just this activity.
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        hideSystemUi();
        getWindow()
                .getDecorView()
                .setOnSystemUiVisibilityChangeListener(
                        visibility -> {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                hideSystemUi();
                            }
                        });
        // Display cutout attributes exist from Android P; SHORT_EDGES lets the layout extend into
        // the cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        appOpenManager = ((MyApplication) getApplicationContext()).getAppOpenManager();
        // Offline, no consent request is made and no launcher ad is loaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
            requestConsent();
        } else {
            MyApplication myApplication = (MyApplication) getApplicationContext();
            myApplication.loadAd();
            checkNextStep();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the queued checkNextStep poll so it cannot run against a destroyed activity.
        pollHandler.removeCallbacksAndMessages(null);
    }

    public void clearGlideCache() {
        // Glide requires clearDiskCache off the main thread and clearMemory on it, hence the
        // worker thread followed by runOnUiThread.
        new Thread(this::clearGlideDiskCache).start();
    }

    private void clearGlideDiskCache() {
        Glide.get(this).clearDiskCache();
        runOnUiThread(this::clearGlideMemory);
    }

    private void clearGlideMemory() {
        Glide.get(this).clearMemory();
    }
}
