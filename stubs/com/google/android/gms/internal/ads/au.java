// Stand-in for Google Mobile Ads' internal AdLoader used when building fails (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class au implements AdLoaderService {
    private final bu failure;

    public au(bu failure) {
        this.failure = failure;
    }

    @Override
    public void n0(AdRequestParcel request) {
        Log.w("Ads", "native load skipped: " + failure.a);
    }
}
