// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback; Maven Central serves it only as an AAR.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Takes Object, where Google Mobile Ads passes an InterstitialAd.
     */
    public void onAdLoaded(Object ad) {
    }
}
