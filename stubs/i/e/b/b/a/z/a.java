// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a.z;

import android.app.Activity;
import android.content.Context;

import i.e.b.b.a.f;
import i.e.b.b.a.m_2;
import i.e.b.b.g.a.d30;

public abstract class a {
    /** Loads an interstitial; the callback gets b(ad) or a(error), posted to the main looper. */
    public static void a(Context context, String unitId, f request, b callback) {
        m_2.load("interstitial", unitId, callback::a, () -> callback.b(new d30(unitId)));
    }

    /** Shows the ad over the activity. */
    public abstract void b(Activity activity);
}
