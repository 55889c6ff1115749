// Stand-in for OneSignal (obfuscated name as the app calls it); not served on Maven Central.
// Keeps the settings the app hands it; there is no push service behind it.
package i.f;

import android.content.Context;

public class p3 {
    public enum u { VERBOSE, NONE }

    public static u logLevel = u.NONE;
    public static u visualLogLevel = u.NONE;
    public static Context appContext;
    public static String appId;

    /** setLogLevel(logLevel, visualLevel) */
    public static void R(u log, u visual) {
        logLevel = log;
        visualLogLevel = visual;
    }

    /** initWithContext */
    public static void A(Context context) {
        appContext = context.getApplicationContext();
    }

    /** setAppId */
    public static void P(String id) {
        appId = id;
    }
}
