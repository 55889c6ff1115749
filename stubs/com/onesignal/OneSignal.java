// Stand-in for OneSignal; Maven Central serves it only as an AAR.
// Keeps the settings the app hands it; there is no push service behind it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum LOG_LEVEL { VERBOSE, NONE }

    public static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;

    public static void setLogLevel(LOG_LEVEL log, LOG_LEVEL visual) {
        logLevel = log;
        visualLogLevel = visual;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
