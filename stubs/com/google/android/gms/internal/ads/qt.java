// Stand-in for Google Mobile Ads' internal ad request builder (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class qt {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
