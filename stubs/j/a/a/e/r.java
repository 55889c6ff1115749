// Stand-in for OpenVPN for Android's ProfileManager (obfuscated name as the app calls it); the engine is not served on Maven Central.
package j.a.a.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class r {
    private static r instance;

    /** Profiles keyed by the string form of their UUID. */
    public final Map<String, j.a.a.b> a = new HashMap<>();

    /** The process-wide profile manager. */
    public static synchronized r d(Context ctx) {
        if (instance == null) instance = new r();
        return instance;
    }

    /** Marks that no profile is connected any more: the engine keeps that mark to reconnect at boot, which this stand-in does not do. */
    public static void f(Context ctx) {
    }
}
