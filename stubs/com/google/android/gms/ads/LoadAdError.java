// Stand-in for Google Mobile Ads' LoadAdError; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * The load every Google ad stand-in does: logs "<what> load <unit>", then on the main looper fails with
     * code 1 (invalid request) for a null or empty unit id, or succeeds; either is logged.
     */
    public static void load(String what, String unitId, Consumer<LoadAdError> failed, Runnable loaded) {
        Log.i("Ads", what + " load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                Log.i("Ads", what + " failed " + unitId);
                failed.accept(new LoadAdError(1, "Invalid ad unit id: '" + unitId + "'"));
            } else {
                Log.i("Ads", what + " loaded " + unitId);
                loaded.run();
            }
        });
    }
}
