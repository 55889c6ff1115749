// Stand-in for Google Mobile Ads' FullScreenContentCallback; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** Dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** Failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    /** Shown. */
    public void onAdShowedFullScreenContent() {
    }
}
