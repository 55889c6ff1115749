// Stand-in for a Google Mobile Ads internal task that makes the AdLoader builder; not served on Maven Central.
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
