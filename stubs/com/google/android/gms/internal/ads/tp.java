// Stand-in for a Google Mobile Ads internal wrapper of AdListener (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class tp {
    public final AdListener a;

    public tp(AdListener listener) {
        this.a = listener;
    }
}
