// Stand-in for Google Mobile Ads' internal app-open presenter (the app calls nk.a.k1); Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class AppOpenPresenter {
    private final String unitId;

    AppOpenPresenter(String unitId) {
        this.unitId = unitId;
    }

    /** Shows the app-open ad over the wrapped activity; the holder's callback is read when each event runs. */
    public void k1(ObjectWrapper<?> activity, AppOpenCallbackHolder holder) throws RemoteException {
        Object shown = activity.a;
        er.show("app-open " + unitId + " over " + (shown == null ? "no activity" : shown.getClass().getSimpleName()),
                () -> holder.k);
    }
}
