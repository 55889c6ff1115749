// Stand-in for Facebook Audience Network's NativeAd: every load answers "no fill"; Maven Central serves it only as an AAR.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /** Posts onError(this, "No fill") to the main looper. */
    public void loadAd(LoadConfig config) {
        Log.i("Ads", "facebook native load " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", "facebook native no fill " + placementId);
            // Never calls onAdLoaded, unlike Audience Network, which can fill the request.
            config.listener.onError(this, new AdError("No fill"));
        });
    }

    /** The load config and its builder in one. */
    public static class LoadConfig {
        private NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
