// Stand-in for Google Mobile Ads' native ad image (the app reads a90.c.b_3); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public Drawable b_3;
}
