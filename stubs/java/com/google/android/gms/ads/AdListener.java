// Stand-in for Google Mobile Ads (play-services-ads), which is not served here: callbacks of an AdLoader.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
