// Stand-in for a Google Mobile Ads internal adapter creator; not served on Maven Central.
package com.google.android.gms.internal.ads;

public class w50 {
}
