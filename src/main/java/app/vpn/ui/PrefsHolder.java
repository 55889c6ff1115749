/*
 * Lazily creates and caches the application's default SharedPreferences, so every caller of
 * getPrefs shares one instance.
 */
package app.vpn.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvalia.vpnproxy.turbovpn.MyApplication;

public class PrefsHolder {
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        // Locking on the class makes concurrent first calls create the instance once;
        // MyApplication.instance must be set before the first call.
        synchronized (PrefsHolder.class) {
            synchronized (PrefsHolder.class) {
                if (prefs == null) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
                }
                return prefs;
            }
        }
    }
}
