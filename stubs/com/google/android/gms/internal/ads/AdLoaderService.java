// Stand-in for Google Mobile Ads' internal AdLoader interface; Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface AdLoaderService {
    /** Starts a load. */
    void n0(AdRequestParcel request) throws RemoteException;
}
