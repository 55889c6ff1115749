// Stand-in for a Google Mobile Ads internal adapter creator (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

public class w50 {
}
