/*
 * Keeps at most one app open ad loaded and shows it when the whole app process comes back to the
 * foreground. The constructor registers the object for per-activity callbacks, which keep
 * currentActivity pointing at the screen most recently started or resumed, and for process
 * lifecycle events, whose ON_START runs onStart. onStart uses currentActivity to decide whether to
 * call showAdIfAvailable. That method shows the cached ad if it is fresh and nothing else is on
 * screen, and otherwise starts a new fetch. Once a shown ad is dismissed, the cached reference is
 * cleared and a replacement is fetched, so showing and loading alternate.
 */
package com.myapp.invitation.googlead;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.myapp.invitation.MyApplication;
import com.myapp.invitation.R;
import com.myapp.invitation.activities.FixedTempListActivity;
import com.myapp.invitation.activities.SettingActivity;
import com.myapp.invitation.customGallery.ImagesSelectorActivity;
import com.myapp.invitation.splash.FirstActivity;
import com.myapp.invitation.utils.Preference;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static one-shot flag. When it is set, the next foreground start on one of the three screens
     * checked in onStart skips its ad and clears the flag. Other screens ignore the flag and leave
     * it set.
     */
    public static boolean skipNextAd = false;

    public final MyApplication application;
    /**
     * Cached ad. It is null until onAdLoaded runs and is set back to null once a shown ad is
     * dismissed, and isAdAvailable treats null as nothing to show.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Last activity seen in onActivityStarted or onActivityResumed. onActivityDestroyed sets it to
     * null whichever activity is destroyed, so it can be null when onStart runs.
     */
    public Activity currentActivity;

    /**
     * Static, so it is shared by every instance. It becomes true only once the ad is actually on
     * screen and false on dismissal, which blocks a second show while one is visible.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load, zero before any load.
     */
    public long loadTime = 0;
    public Preference preference;

    /**
     * Constructor
     *
     * @param application the application class
     */
    public AppOpenManager(MyApplication application) {
        this.application = application;
        // Both registrations happen here, so creating the manager is all it takes for it to
        // receive activity and process foreground events; creating a second manager registers a
        // second set.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Prefetch an ad
     */
    public void fetchAd() {
        // Returns early when the cached ad is younger than four hours; otherwise a new load starts
        // even if an earlier one has not finished.
        if (isAdAvailable()) return;
         /*
         * Called when an app open ad has loaded.
         */
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        // This timestamp drives the four-hour freshness check in isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves appOpenAd and loadTime unchanged, so the next
                        // showAdIfAvailable call still sees no usable ad and fetches again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = createAdRequest();
        preference = new Preference(application);
        Context context = application;
        // The ad unit id comes from the app_open string resource and the ad is requested in
        // portrait orientation; the result arrives later in loadCallback.
        AppOpenAd.load(
                context,
                context.getString(R.string.app_open),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    /**
     * Request an ad for App Open Ad
     *
     * @return an ad request object
     */
    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    public final boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // With numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 3 hours ago
        // (10,800,000 ms) passes and one loaded 5 hours ago fails. While loadTime is still 0 the
        // difference is the whole epoch time, so the check fails.
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Both conditions are required, so a non-null ad older than four hours counts as
        // unavailable, which is what lets fetchAd replace it.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Recording the activity on both start and resume keeps currentActivity on the screen that
        // most recently became visible.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference on any destroy, even of an activity that is not the current one,
        // and it stays null until the next start or resume.
        currentActivity = null;
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // FirstActivity never gets an ad here. The three listed screens honour a pending skipNextAd
        // skip, and every other activity always tries.
        if (currentActivity instanceof SettingActivity) {
            // The flag is used up here whether or not an ad was available, so it suppresses
            // exactly one foreground start on these screens.
            if (skipNextAd) {
                skipNextAd = false;
            } else {
                showAdIfAvailable();
            }
        } else if (currentActivity instanceof FixedTempListActivity) {
            if (skipNextAd) {
                skipNextAd = false;
            } else {
                showAdIfAvailable();
            }
        } else if (currentActivity instanceof ImagesSelectorActivity) {
            if (skipNextAd) {
                skipNextAd = false;
            } else {
                showAdIfAvailable();
            }
        } else if (!(currentActivity instanceof FirstActivity)) {
            // This branch is also reached when currentActivity is null, because instanceof is
            // false for null.
            showAdIfAvailable();
        }
        Log.d("aaaaaaa", "onStartads");


    }

    /**
     * Listener variant. onAdClose runs once on each path: after dismissal, after a failed show,
     * or immediately when nothing is shown.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull final AdListener listener) {

        // Shows on the activity passed in rather than on currentActivity.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad must be cleared before fetchAd runs: while appOpenAd is still set and
                    // fresh, fetchAd returns early and no replacement loads.
                    AppOpenManager.this.appOpenAd = null;
                    isShowingAd = false;
                    fetchAd();
                    // The listener runs after the new fetch has been started, not after it
                    // finishes.
                    listener.onAdClose();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    listener.onAdClose();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Set only when the ad is actually displayed, not when show is called.
                    isShowingAd = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(activity);

        } else {
            // With no usable ad the caller is released at once, and a fetch prepares an ad for a
            // later call.
            fetchAd();
            listener.onAdClose();
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on currentActivity, the activity recorded by the lifecycle callbacks.
            appOpenAd.show(currentActivity);

        } else {
            // A missing or stale ad starts a load, so a later foreground start may have one ready.
            fetchAd();
        }
    }


    /**
     * Callback for the listener variant of showAdIfAvailable; onAdClose tells the caller the ad
     * step is over and it may go on.
     */
    public interface AdListener {
        void onAdClose();
    }

}
