// Stand-in for a Google Mobile Ads internal client factory; not served on Maven Central.
package com.google.android.gms.internal.ads;

public class ar {
}
