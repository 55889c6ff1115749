// Stand-in for Firebase Analytics; Maven Central serves it only as an AAR.
// Events go to the Android log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String event, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + event + (params == null || params.isEmpty() ? "" : " " + params));
    }
}
