// Stand-in for Google Mobile Ads' interstitial implementation (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class d30 extends InterstitialAd {
    public final xr c = new xr();
    private final String unitId;

    public d30(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void show(Activity activity) {
        er.show("interstitial " + unitId + " over " + activity.getClass().getSimpleName(),
                () -> c.a.a);
    }
}
