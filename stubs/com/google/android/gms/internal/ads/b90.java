// Stand-in for a Google Mobile Ads internal wrapper of OnNativeAdLoadedListener (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class b90 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public b90(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
