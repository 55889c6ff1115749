// Stand-in for Google Mobile Ads' AppOpenAd and its load callback; Maven Central serves it only as an AAR.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.nk;

public abstract class AppOpenAd {
    /** Loads an app-open ad; the callback gets onAdLoaded(ad) or onAdFailedToLoad(error), posted to the main looper. */
    public static void load(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        LoadAdError.load("app-open", unitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new nk(unitId)));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        /**
         * Takes Object, where Google Mobile Ads passes an AppOpenAd.
         */
        public void onAdLoaded(Object ad) {
        }
    }
}
