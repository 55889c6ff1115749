// Stand-in for Google Mobile Ads' internal app-open callback holder (the app sets nk.b.k); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallbackHolder {
    public FullScreenContentCallback k;
}
