// Stand-in for Google Mobile Ads' internal app-open callback holder (name chosen for the stand-in; the app sets nk.b.k); not served on Maven Central.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class ok {
    public FullScreenContentCallback k;
}
