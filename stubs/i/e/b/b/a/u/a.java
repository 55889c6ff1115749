// Stand-in for Google Mobile Ads' AppOpenAd and its load callback (obfuscated names as the app calls them); not served on Maven Central.
package i.e.b.b.a.u;

import android.content.Context;

import i.e.b.b.a.f;
import i.e.b.b.a.m_2;
import i.e.b.b.g.a.nk;

public abstract class a {
    /** Loads an app-open ad; the callback gets b(ad) or a(error), posted to the main looper. */
    public static void a(Context context, String unitId, f request, int orientation, a_2 callback) {
        m_2.load("app-open", unitId, callback::a, () -> callback.b(new nk(unitId)));
    }

    public abstract static class a_2 {
        public void a(m_2 error) {
        }

        public void b(Object ad) {
        }
    }
}
