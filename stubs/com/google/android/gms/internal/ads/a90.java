// Stand-in for Google Mobile Ads' native ad implementation (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public class a90 extends NativeAd {
    /** Icon; this stand-in serves none. */
    public final NativeAdImage c = null;
    private final String unitId;

    public a90(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void destroy() {
        Log.i("Ads", "native destroyed " + unitId);
    }

    @Override
    public String getBody() {
        return "Sponsored";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return unitId;
    }
}
