// Stand-in for Google Mobile Ads' AdListener; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Ad closed. */
    public void onAdClosed() {
    }

    /** Load failed. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Ad loaded. */
    public void onAdLoaded() {
    }
}
