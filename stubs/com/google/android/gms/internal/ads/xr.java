// Stand-in for Google Mobile Ads' internal interstitial callback host (obfuscated name as the app calls it); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class xr {
    public er a;

    public void O0(er callback) throws RemoteException {
        this.a = callback;
    }
}
