// Stand-in for Google Mobile Ads' AppOpenAd and its load callback (obfuscated names as the app calls them); not served on Maven Central.
package i.e.b.b.a.u;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import i.e.b.b.a.f;
import i.e.b.b.a.m_2;
import i.e.b.b.g.a.nk;

public abstract class a {
    /** Loads an app-open ad; the callback gets b(ad) or a(error), posted to the main looper. */
    public static void a(Context context, String unitId, f request, int orientation, a_2 callback) {
        Log.i("Ads", "app-open load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (m_2.bad(unitId)) {
                Log.i("Ads", "app-open failed " + unitId);
                callback.a(m_2.forUnit(unitId));
            } else {
                Log.i("Ads", "app-open loaded " + unitId);
                callback.b(new nk(unitId));
            }
        });
    }

    public abstract static class a_2 {
        public void a(m_2 error) {
        }

        public void b(Object ad) {
        }
    }
}
