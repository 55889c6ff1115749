// Stand-in for Google Mobile Ads' internal ad request parcel (name chosen for the stand-in); not served on Maven Central.
package com.google.android.gms.internal.ads;

public class bq {
}
