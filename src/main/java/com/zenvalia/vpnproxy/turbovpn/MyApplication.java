/*
 * Sets up app-wide services once per process: analytics, push messaging, the splash flag, static
 * instance handles and an ads handler. Static helpers let activities hand themselves to that
 * handler and restyle the status bar.
 */
package com.zenvalia.vpnproxy.turbovpn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;

import com.onesignal.OneSignal;
import app.ads.BackupAdsHandlerHolder;

public class MyApplication extends Application {


    /**
     * Both this and appInstance are set to the same object in onCreate.
     */
    public static MyApplication instance;
    public BackupAdsHandlerHolder configManager;
    public static MyApplication appInstance;
    public static FirebaseAnalytics firebaseAnalytics;
    public static Bundle analyticsBundle;

    public void onCreate() {
        super.onCreate();

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analyticsBundle = new Bundle();
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        // Set before any activity starts; AppOpenManagerNew.onPause later copies it into showAds.
        Splash_LoadingActivity.splashActive = true;
        MyApplication.appInstance = this;
        instance = this;
        configManager = new BackupAdsHandlerHolder();

        String packageName = getPackageName();
        // An empty name is retried once with the same call before it is used as the preferences
        // file prefix.
        if (TextUtils.isEmpty(packageName)) {
            packageName = MyApplication.this.getPackageName();
        }

        // The returned preferences object is discarded.
        MyApplication.this.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Hands the activity now on screen to the ads handler.
     */
    public static void setCurrentActivity(Activity activity) {
        // Needs onCreate to have run first; before that, instance is null and this call throws
        // NullPointerException.
        instance.configManager.attach(activity);
    }

    public static void setupStatusBar(final Activity activity) {
        // XOR toggles the light-status-bar flag rather than setting it, so applying this twice to
        // the same window restores the original text colour.
        if (Build.VERSION.SDK_INT >= 23) {
            //  window status bar font
            activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //  window status bar bg color
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
