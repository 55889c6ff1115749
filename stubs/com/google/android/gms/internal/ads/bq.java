// Stand-in for Google Mobile Ads' internal ad request parcel (name chosen for the stand-in); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class bq {
}
