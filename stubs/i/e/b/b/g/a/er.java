// Stand-in for Google Mobile Ads' internal wrapper of FullScreenContentCallback (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Supplier;

import i.e.b.b.a.l_2;

public class er {
    public final l_2 a;

    public er(l_2 callback) {
        this.a = callback;
    }

    /** Shows a full-screen ad: posts shown, then dismissed, each to the callback current when it runs. */
    static void show(String what, Supplier<l_2> callback) {
        Log.i("Ads", what + " shown");
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            l_2 cb = callback.get();
            if (cb != null) cb.c();
        });
        main.post(() -> {
            Log.i("Ads", what + " dismissed");
            l_2 cb = callback.get();
            if (cb != null) cb.a();
        });
    }
}
