// Stand-in for OpenVPN for Android's VpnStatus (obfuscated name as the app calls it): holds the last state and broadcasts it to the app.
package j.a.a.e;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class t {
    private static final String TAG = "VpnStatus";
    private static d level = d.LEVEL_NOTCONNECTED;
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int resId;

    /** isVPNActive. */
    public static synchronized boolean e() {
        return level != d.LEVEL_NOTCONNECTED && level != d.LEVEL_AUTH_FAILED;
    }

    /** The last status as text, e.g. "Connected: SUCCESS,10.0.0.1" or "Not connected". */
    public static synchronized String c(Context ctx) {
        String label;
        if (resId != 0) label = ctx.getString(resId);
        else switch (state) {
            case "CONNECTED": label = "Connected"; break;
            case "NOPROCESS": label = "Not connected"; break;
            case "WAIT": label = "Waiting for server reply"; break;
            case "RECONNECTING": label = "Reconnecting"; break;
            default: label = state;
        }
        return message.isEmpty() ? label : label + ": " + message;
    }

    /** updateStateString (on the main thread): records the state and broadcasts it to the app. */
    public static void y(String newState, String msg, int newResId, d newLevel) {
        synchronized (t.class) {
            state = newState;
            message = msg;
            resId = newResId;
            level = newLevel;
        }
        Log.i(TAG, newLevel + " " + newState + " " + message);
        Context app = ActivityThread.currentApplication();
        Intent intent = new Intent("de.blinkt.openvpn.VPN_STATUS");
        intent.setPackage(app.getPackageName());
        intent.putExtra("status", newLevel.name());
        intent.putExtra("detailstatus", newState);
        app.sendBroadcast(intent);
    }

    /** logError with a string resource. */
    public static void h(int errorResId) {
        Log.e(TAG, ActivityThread.currentApplication().getString(errorResId));
    }

    /** logException. */
    public static void l(Exception e) {
        Log.e(TAG, "Exception: " + e, e);
    }
}
