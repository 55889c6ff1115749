// Stand-in for Google Mobile Ads' app-open ad implementation (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class nk extends AppOpenAd {
    public final AppOpenPresenter a;
    public final AppOpenCallbackHolder b = new AppOpenCallbackHolder();

    public nk(String unitId) {
        this.a = new AppOpenPresenter(unitId);
    }
}
