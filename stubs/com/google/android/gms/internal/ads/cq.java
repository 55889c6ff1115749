// Stand-in for Google Mobile Ads' internal request mapper (obfuscated name as the app calls it: cq.a); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class cq {
    public static final cq a = new cq();

    public AdRequestParcel a(Context context, rt request) {
        return new AdRequestParcel();
    }
}
