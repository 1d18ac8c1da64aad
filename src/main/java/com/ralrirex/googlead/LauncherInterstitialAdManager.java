/*
 * Loads one interstitial ad for the launch flow and shows it before the app moves on.
 * interstitialAd is the state shared by fetchAd, which fills it, and showAdIfAvailable, which
 * shows it and clears it after dismissal or a failed show. A load that succeeds, fails or is
 * skipped always ends in onAdLoaded, and a 10-second timer on handler calls it as a fallback.
 * Premium users, as read from PremiumPref, get each callback at once with no ad request.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LauncherInterstitialAdManager {

    public final Context context;
    public final PremiumPref premiumPref;
    public InterstitialAdLoadListener listener;
    public InterstitialAd interstitialAd = null;
    public final Handler handler;


    public LauncherInterstitialAdManager(Context context, InterstitialAdLoadListener loadListener) {
        this.context = context;
        premiumPref = new PremiumPref(context);
        listener = loadListener;
        // Handler() binds to the calling thread's Looper, so the manager must be built on a thread
        // that has one, usually the main thread.
        handler = new Handler();

        // 10 * 1000L = 10,000 ms. This fires onAdLoaded even if the load has not finished, so a
        // caller can get onAdLoaded twice unless showAdIfAvailable or stopHandler cancels the
        // timer first.
        handler.postDelayed(loadListener::onAdLoaded, 10 * 1000L);
    }


    public void fetchAd() {

        // Premium status is read on each call, so a purchase made after construction takes effect
        // on the next fetchAd.
        if (premiumPref.isPremiumUser()) {
            listener.onAdLoaded();
            return;
        }

        // An ad already held is reused, so no second request is made while one is waiting to be
        // shown.
        if (isAdAvailable()) {
            listener.onAdLoaded();
            return;
        }

        InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                setInterstitialAd(LauncherInterstitialAdManager.this, interstitialAd);
                // stopHandler clears the listener when the screen no longer waits for the ad.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load still calls onAdLoaded so the caller can move on; isAdAvailable
                // then returns false, and showAdIfAvailable goes straight to onAdClose.
                setInterstitialAd(LauncherInterstitialAdManager.this, null);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };

        InterstitialAd.load(context, context.getResources().getString(R.string.launcher), buildAdRequest(), interstitialAdLoadCallback);
    }


    public void showAdIfAvailable(Activity activity, InterstitialAdListener listener) {

        // Cancels the fallback timer first so that onAdLoaded cannot fire while the ad is on
        // screen or after the flow has moved on.
        handler.removeCallbacksAndMessages(null);

        if (premiumPref.isPremiumUser()) {
            listener.onAdClose();
            return;
        }

        if (isAdAvailable()) {

            // The callback is set before show so that both dismissal and a failed show are caught
            // and both continue the flow.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    setInterstitialAd(LauncherInterstitialAdManager.this, null);
                    listener.onAdClose();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // The flow continues on a failed show just as it does on dismissal, and the
                    // ad that failed is dropped so the next fetchAd loads a fresh one.
                    setInterstitialAd(LauncherInterstitialAdManager.this, null);
                    listener.onAdClose();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }
            });

            interstitialAd.show(activity);

        } else {
            // With no ad loaded, or after a failed load, the caller continues at once.
            listener.onAdClose();
        }
    }


    public void stopHandler() {
        listener = null;
        // Clearing the listener makes the load callbacks in fetchAd skip their call, and clearing
        // the handler stops the fallback timer.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A static setter that the anonymous callbacks use to store or clear the ad; it returns the
     * value it stored.
     */
    public static InterstitialAd setInterstitialAd(LauncherInterstitialAdManager manager, InterstitialAd interstitialAd) {
        manager.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public interface InterstitialAdLoadListener {
        void onAdLoaded();
    }

    public interface InterstitialAdListener {
        void onAdClose();
    }
}
