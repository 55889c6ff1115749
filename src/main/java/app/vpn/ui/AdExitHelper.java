package app.vpn.ui;

import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.MyApplication;

/**
 * Logs a screen left through back, as the ad steps log theirs.
 */
public class AdExitHelper {
    public static void handleBackPressed() {
        Log.d(">>>>fi----", "back_pressed_exit");
        // The shared analyticsBundle is sent with the event, so anything already in it goes along.
        MyApplication.firebaseAnalytics.logEvent("back_pressed_exit", MyApplication.analyticsBundle);
    }
}
