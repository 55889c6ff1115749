// Stand-in for Google Mobile Ads' internal ad request parcel; Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class AdRequestParcel {
}
