// Stand-in for Google Mobile Ads' AdLoader.Builder internals (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import i.e.b.b.a.m_2;

public class tr {
    private final String unitId;
    private b90 nativeListener;
    private tp adListener;

    public tr(String unitId) {
        this.unitId = unitId;
    }

    public void V4(b90 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void F1(tp listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds a loader with the listeners set so far. */
    public hs b() throws RemoteException {
        final b90 onLoaded = nativeListener;
        final tp listener = adListener;
        return request -> {
            Log.i("Ads", "native load " + unitId);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (m_2.bad(unitId)) {
                    Log.i("Ads", "native failed " + unitId);
                    if (listener != null) listener.a.c(m_2.forUnit(unitId));
                    return;
                }
                Log.i("Ads", "native loaded " + unitId);
                if (onLoaded != null) onLoaded.a.a(new a90(unitId));
                if (listener != null) listener.a.e();
            });
        };
    }
}
