/*
 * Loads a rewarded ad when asked and shows it as soon as loading succeeds, then reports through
 * RewardAdListener how the session ended. showRewardAd starts the load; the load callback stores
 * the ad and reaches showRewardedAd through showLoadedAd, and the full-screen callbacks clear the
 * stored ad before calling onAdClose. rewardEarned is reset at the start of each showRewardAd and
 * set by the reward callback during the show, so onAdClose reports whether the current show earned
 * a reward.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a rewarded ad on demand and shows it as soon as it arrives. The listener gets
 * onAdClose(earned, failure): (true,false) rewarded, (false,false) cancelled, (false,true)
 * failed.
 */
public class RewardAdManager {

    public final Context context;
    public RewardedAd rewardedAd;
    public boolean rewardEarned = false;

    public RewardAdManager(Context context) {
        this.context = context;
    }


    public void showRewardAd(RewardAdListener listener) {
        rewardEarned = false;

        // The load starts only when no ad is held; dismissal and failures set the ad back to null,
        // so the next call loads again.
        if (rewardedAd == null) {
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            RewardedAd.load(context, context.getString(R.string.reward_ad), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    setRewardedAd(RewardAdManager.this, ad);
                    showLoadedAd(RewardAdManager.this, listener);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    setRewardedAd(RewardAdManager.this, null);
                    // Reported as no reward together with a failure, and a short toast also tells
                    // the user.
                    listener.onAdClose(false, true);
                    Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    public final void showRewardedAd(RewardAdListener listener) {
        if (rewardedAd == null) {
            return;
        }

        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                setRewardedAd(RewardAdManager.this, null);
                // A dismissal without a reward counts as a cancel, so the user sees a toast and
                // the listener gets (false, false).
                if(!isRewardEarned(RewardAdManager.this)) Toast.makeText(context, "Canceled!", Toast.LENGTH_SHORT).show();
                listener.onAdClose(isRewardEarned(RewardAdManager.this), false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                setRewardedAd(RewardAdManager.this, null);
                listener.onAdClose(false, true);
                Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShowed();
            }

        });

        // The context must be an Activity for this cast to succeed; the reward callback only
        // records the reward, and the listener learns of it on dismissal.
        rewardedAd.show((Activity) context, this::onUserEarnedReward);

    }


    private void onUserEarnedReward(RewardItem rewardItem) {
        // Only sets the flag; onAdDismissedFullScreenContent reads it through isRewardEarned.
        rewardEarned = true;
    }


    /**
     * A static setter used from the anonymous callbacks; it returns the value it stored.
     */
    public static RewardedAd setRewardedAd(RewardAdManager manager, RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
        return rewardedAd;
    }

    public static Context getContext(RewardAdManager manager) {
        return manager.context;
    }

    public static void showLoadedAd(RewardAdManager manager, RewardAdListener listener) {
        manager.showRewardedAd(listener);
    }

    public static boolean isRewardEarned(RewardAdManager manager) {
        return manager.rewardEarned;
    }


    public interface RewardAdListener {
        void onAdShowed();

        void onAdClose(boolean itemEarned, boolean onFailure);
    }
}
