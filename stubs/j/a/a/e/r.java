// Stand-in for OpenVPN for Android's ProfileManager (obfuscated name as the app calls it); the engine is not served on Maven Central.
package j.a.a.e;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class r {
    private static final String PREFS = "openvpn_profiles";
    private static final String LAST = "lastConnectedProfile";
    private static r instance;

    /** Profiles keyed by the string form of their UUID. */
    public final Map<String, j.a.a.b> a = new HashMap<>();

    /** The process-wide profile manager. */
    public static synchronized r d(Context ctx) {
        if (instance == null) instance = new r();
        return instance;
    }

    /** Records the profile the service is connecting (called by OpenVPNService). */
    public static void g(Context ctx, j.a.a.b profile) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(LAST, profile.o0.toString()).apply();
    }

    /** Marks that no profile is connected any more. */
    public static void f(Context ctx) {
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(LAST).apply();
    }
}
