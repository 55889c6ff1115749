// Stand-in for a Google Mobile Ads internal client registry (obfuscated name as the app calls it: cr.f.b); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class cr {
    public static final cr f = new cr();
    public final ar b = new ar();
}
