// Stand-in for Google Mobile Ads' InterstitialAd; Maven Central serves it only as an AAR.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.d30;

public abstract class InterstitialAd {
    /** Loads an interstitial; the callback gets onAdLoaded(ad) or onAdFailedToLoad(error), posted to the main looper. */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Any non-empty unit id loads here, and the request is ignored.
        LoadAdError.load("interstitial", unitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new d30(unitId)));
    }

    /** Shows the ad over the activity. */
    public abstract void show(Activity activity);
}
