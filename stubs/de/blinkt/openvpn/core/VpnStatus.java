// Stand-in for OpenVPN for Android's VpnStatus: holds the last state and broadcasts it to the app.
package de.blinkt.openvpn.core;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class VpnStatus {
    private static final String TAG = "VpnStatus";
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int resId;

    public static synchronized boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED && level != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    /** The last status as text, e.g. "Connected: SUCCESS,10.0.0.1" or "Not connected". */
    public static synchronized String getLastCleanLogMessage(Context ctx) {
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

    /** On the main thread: records the state and broadcasts it to the app. */
    public static void updateStateString(String newState, String msg, int newResId, ConnectionStatus newLevel) {
        synchronized (VpnStatus.class) {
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

    /** Logs the error given as a string resource. */
    public static void logError(int errorResId) {
        Log.e(TAG, ActivityThread.currentApplication().getString(errorResId));
    }

    public static void logException(Exception e) {
        Log.e(TAG, "Exception: " + e, e);
    }
}
