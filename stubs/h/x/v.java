// Stand-in for the obfuscated log helper the ad code calls (h.x.v); not served on Maven Central.
package h.x;

import android.util.Log;

public class v {
    public static void U1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void N1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void X1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
