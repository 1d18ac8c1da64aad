package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * App-wide interstitial, held by MyApplication and shown before a saved poster opens. Same
 * fetch/show pattern as LauncherInterstitialAdManager, without the load listener and timer.
 */
public class InterstitialAdManager {

    private final Context context;
    private final PremiumPref premiumPref;
    private InterstitialAd interstitialAd = null;

    public InterstitialAdManager(Context context) {
        this.context = context;
        premiumPref = new PremiumPref(context);
        // MyApplication only calls fetchAd on later requests, so the first ad is loaded here.
        fetchAd();
    }

    public void fetchAd() {
        if (premiumPref.isPremiumUser() || isAdAvailable()) {
            return;
        }
        InterstitialAd.load(context, context.getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * listener.onAdClose runs once: after the ad is dismissed or fails to show, or at once when
     * no ad is shown.
     */
    public void showAdIfAvailable(Activity activity, LauncherInterstitialAdManager.InterstitialAdListener listener) {
        if (premiumPref.isPremiumUser() || !isAdAvailable()) {
            listener.onAdClose();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad shows only once. Only the splash screen calls fetchAd again, so the next
                // one is requested here.
                interstitialAd = null;
                fetchAd();
                listener.onAdClose();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.onAdClose();
            }
        });
        interstitialAd.show(activity);
    }

    private boolean isAdAvailable() {
        return interstitialAd != null;
    }
}
