package com.ralrirex.googlead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Holds one native ad for the whole app. Screens read it with getNativeAd(), which is null until
 * a load succeeds (and always for premium users).
 */
public class GoogleNativeAdManager {

    private static GoogleNativeAdManager instance;
    private Context context;
    private NativeAd nativeAd;

    public static GoogleNativeAdManager getInstance() {
        if (instance == null) {
            instance = new GoogleNativeAdManager();
        }
        return instance;
    }

    public void loadAd(Context context) {
        // Kept so destroyAds can request a replacement; callers pass the Application.
        this.context = context;
        if (new PremiumPref(context).isPremiumUser()) {
            return;
        }
        new AdLoader.Builder(context, context.getString(R.string.native_ad))
                .forNativeAd(ad -> nativeAd = ad)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        nativeAd = null;
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Destroys the held ad; with reload, a fresh one is requested for the screens still open.
     */
    public void destroyAds(boolean reload) {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (reload && context != null) {
            loadAd(context);
        }
    }
}
