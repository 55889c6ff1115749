// Stand-in for Google Mobile Ads' internal ad request; not served on Maven Central.
package com.google.android.gms.internal.ads;

public class rt {
    public rt(qt builder) {
    }
}
