// Stand-in for OpenVPN for Android's VpnStatus (obfuscated name as the app calls it): holds the last state and broadcasts it to the app.
package j.a.a.e;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class t {
    private static final String TAG = "VpnStatus";
    private static Context appContext;
    private static d level = d.LEVEL_NOTCONNECTED;
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int resId;

    /** Keeps the application context used for broadcasts (called by OpenVPNService). */
    public static void setContext(Context ctx) {
        if (ctx != null) appContext = ctx.getApplicationContext();
    }

    /** isVPNActive. */
    public static synchronized boolean e() {
        return level != d.LEVEL_NOTCONNECTED && level != d.LEVEL_AUTH_FAILED;
    }

    /** The last status as text, e.g. "Connected: SUCCESS,10.0.0.1" or "Not connected". */
    public static synchronized String c(Context ctx) {
        setContext(ctx);
        String label = null;
        if (resId != 0 && ctx != null) {
            try {
                label = ctx.getString(resId);
            } catch (RuntimeException ignored) {
            }
        }
        if (label == null) {
            switch (state) {
                case "CONNECTED": label = "Connected"; break;
                case "NOPROCESS": label = "Not connected"; break;
                case "WAIT": label = "Waiting for server reply"; break;
                case "RECONNECTING": label = "Reconnecting"; break;
                case "USER_VPN_PERMISSION": label = "Waiting for VPN permission"; break;
                default: label = state;
            }
        }
        return message.isEmpty() ? label : label + ": " + message;
    }

    /** updateStateString: records the state and broadcasts it, on the main looper. */
    public static void y(String newState, String msg, int newResId, d newLevel) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> y(newState, msg, newResId, newLevel));
            return;
        }
        synchronized (t.class) {
            state = newState;
            message = msg == null ? "" : msg;
            resId = newResId;
            level = newLevel;
        }
        Log.i(TAG, newLevel + " " + newState + " " + message);
        Context ctx = context();
        if (ctx == null) return;
        Intent intent = new Intent("de.blinkt.openvpn.VPN_STATUS");
        intent.setPackage(ctx.getPackageName());
        intent.putExtra("status", newLevel.name());
        intent.putExtra("detailstatus", newState);
        ctx.sendBroadcast(intent);
    }

    /** logError with a string resource. */
    public static void h(int errorResId) {
        Context ctx = context();
        String text = "resource 0x" + Integer.toHexString(errorResId);
        if (ctx != null) {
            try {
                text = ctx.getString(errorResId);
            } catch (RuntimeException ignored) {
            }
        }
        Log.e(TAG, text);
    }

    /** logException. */
    public static void l(Exception e) {
        Log.e(TAG, "Exception: " + e, e);
    }

    private static Context context() {
        if (appContext == null) {
            try {
                setContext(android.app.ActivityThread.currentApplication());
            } catch (Throwable ignored) {
            }
        }
        return appContext;
    }
}
