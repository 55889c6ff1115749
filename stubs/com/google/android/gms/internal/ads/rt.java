// Stand-in for Google Mobile Ads' internal ad request (obfuscated name as the app calls it); not served on Maven Central.
package com.google.android.gms.internal.ads;

public class rt {
    public rt(qt builder) {
    }
}
