// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener; Maven Central serves it only as an AAR.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    /** Destroys the ad. */
    public abstract void destroy();

    /** Body text, or null. */
    public abstract String getBody();

    /** Call-to-action text, or null. */
    public abstract String getCallToAction();

    /** Headline. */
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
