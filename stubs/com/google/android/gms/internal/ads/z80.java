// Stand-in for Google Mobile Ads' native ad image (name chosen for the stand-in; the app reads a90.c.b_3); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class z80 {
    public Drawable b_3;
}
