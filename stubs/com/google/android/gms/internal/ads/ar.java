// Stand-in for a Google Mobile Ads internal client factory (obfuscated name as the app calls it); not served on Maven Central.
package com.google.android.gms.internal.ads;

public class ar {
}
