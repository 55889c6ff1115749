// Stand-in for Google Mobile Ads' internal AdLoader interface (name chosen for the stand-in); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface hs {
    /** Starts a load. */
    void n0(bq request) throws RemoteException;
}
