// Stand-in for a Google Mobile Ads internal task that makes the AdLoader builder (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class wq {
    private final String unitId;

    public wq(ar clientFactory, Context context, String unitId, w50 adapterCreator) {
        this.unitId = unitId;
    }

    /** Makes the native AdLoader builder for this unit id. */
    public tr d(Context context, boolean remote) {
        return new tr(unitId);
    }
}
