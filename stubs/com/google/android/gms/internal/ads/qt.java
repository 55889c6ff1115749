// Stand-in for Google Mobile Ads' internal ad request builder; not served on Maven Central.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

public class qt {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
