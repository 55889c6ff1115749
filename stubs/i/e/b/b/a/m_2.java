// Stand-in for Google Mobile Ads' LoadAdError (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class m_2 extends a {
    m_2(int code, String message) {
        super(code, message);
    }

    /**
     * The load every Google ad stand-in does: logs "<what> load <unit>", then on the main looper fails with
     * code 1 (invalid request) for a null or empty unit id, or succeeds; either is logged.
     */
    public static void load(String what, String unitId, Consumer<m_2> failed, Runnable loaded) {
        Log.i("Ads", what + " load " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                Log.i("Ads", what + " failed " + unitId);
                failed.accept(new m_2(1, "Invalid ad unit id: '" + unitId + "'"));
            } else {
                Log.i("Ads", what + " loaded " + unitId);
                loaded.run();
            }
        });
    }
}
