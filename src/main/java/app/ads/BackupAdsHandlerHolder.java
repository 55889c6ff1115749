/*
 * Keeps the most recently attached Activity in a public field for other code to read.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import i.g.a.b;

public class BackupAdsHandlerHolder extends b {

    public Activity currentActivity;

    public BackupAdsHandlerHolder() {
        new Handler(Looper.getMainLooper());
    }

    public void attach(Activity activity) {
        currentActivity = activity;
    }
}
