// Stand-in for the obfuscated helper that logs a failed AdLoader build and returns its placeholder (i.b.a.a.a); not served on Maven Central.
package i.b.a.a;

import android.util.Log;

import com.google.android.gms.internal.ads.bu;

public class a {
    public static bu C(String message, Exception error) {
        Log.e("Ads", message, error);
        return new bu(message);
    }
}
