// Stand-in for Google Mobile Ads' AdLoader.Builder internals (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class tr {
    private final String unitId;
    private b90 nativeListener;
    private tp adListener;

    public tr(String unitId) {
        this.unitId = unitId;
    }

    public void V4(b90 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void F1(tp listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds a loader with the listeners set so far. */
    public AdLoaderService b() throws RemoteException {
        final b90 onLoaded = nativeListener;
        final tp listener = adListener;
        return request -> LoadAdError.load("native", unitId, listener.a::onAdFailedToLoad, () -> {
            onLoaded.a.onNativeAdLoaded(new a90(unitId));
            listener.a.onAdLoaded();
        });
    }
}
