// Stand-in for Google Mobile Ads' internal ad request (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class rt {
    public rt(qt builder) {
    }
}
