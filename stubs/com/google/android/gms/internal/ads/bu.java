// Stand-in for Google Mobile Ads' internal placeholder of a failed AdLoader (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class bu {
    public final String a;

    public bu() {
        this("AdLoader could not be built");
    }

    public bu(String reason) {
        this.a = reason;
    }
}
