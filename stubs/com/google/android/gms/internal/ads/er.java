// Stand-in for Google Mobile Ads' internal wrapper of FullScreenContentCallback (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Supplier;

public class er {
    public final FullScreenContentCallback a;

    public er(FullScreenContentCallback callback) {
        this.a = callback;
    }

    /** Shows a full-screen ad: posts shown, then dismissed, each to the callback current when it runs. */
    static void show(String what, Supplier<FullScreenContentCallback> callback) {
        Log.i("Ads", what + " shown");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback cb = callback.get();
            if (cb != null) cb.onAdShowedFullScreenContent();
        });
        main.post(() -> {
            Log.i("Ads", what + " dismissed");
            FullScreenContentCallback cb = callback.get();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
