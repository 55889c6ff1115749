/*
 * Launcher screen that starts a Firebase Remote Config fetch and hands the result to
 * RemoteConfigListener. The public static ad ids and flags are process-wide state that other
 * screens read and tests overwrite. loadAppOpenAd fetches the splash ad: a failed load goes
 * straight on to Next_start, and a loaded one is shown at once unless the screen is paused, in
 * which case onResume shows it. proceedToNextScreen is the common exit that opens Next_start and
 * closes this screen.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.R;

import app.model.ServerInfo;
import app.vpn.ui.RemoteConfigListener;
import app.vpn.ui.SplashAdCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import androidx.appcompat.app.AppCompatActivity;
import h.x.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: fetches remote config, shows the splash app-open ad, then opens Next_start. Holds the
 * ad unit ids every screen reads (Google's test ids until remote config replaces them).
 */
public class Splash_LoadingActivity extends AppCompatActivity {
    /**
     * Defaults that hold until something assigns these statics; AdsTest snapshots several and
     * restores them after each test because it overwrites them.
     */
    public static String appOpenAdId = "ca-app-pub-3940256099942544/9257395921";
    public static String primaryAdUnitId = "ca-app-pub-3940256099942544/9257395921";
    public static String appOpenAdIdBackup = "ca-app-pub-3940256099942544/9257395921";
    public static String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static String interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
    public static String quaternaryAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String tertiaryAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdId = "ca-app-pub-3940256099942544/2247696110";
    public static String nativeAdIdBackup = "ca-app-pub-3940256099942544/2247696110";
    public static String alternateBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String fallbackAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerAdId = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerAdIdBackup = "ca-app-pub-3940256099942544/6300978111";
    public static String bannerAdIdFallback = "ca-app-pub-3940256099942544/6300978111";
    public static String facebookDialogAdId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String facebookBottomAdId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    /**
     * Static, so the list outlives this activity and is shared with later screens.
     */
    public static List<ServerInfo> featuredItems = new ArrayList<>();
    /**
     * AdsTest sets this true before opening Next_start and ser_act so their banners are requested.
     */
    public static boolean adLoadRequested;
    /**
     * AdsTest shows that while this is true at a pause, coming back to the app shows no app-open
     * ad and keeps the loaded one.
     */
    public static boolean splashActive;
    public static boolean showAds;
    public static boolean exitRequested;

    public FirebaseRemoteConfig remoteConfig;
    public boolean remoteAdIdsEnabled;
    public boolean alreadyVisible;
    /**
     * Set by onPause and cleared by onResume; onAdLoaded reads it to decide whether to show now or
     * wait.
     */
    public boolean paused;
    /**
     * Holds a loaded ad until it can be shown; onResume checks it for null.
     */
    public AppOpenAd loadedAppOpenAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum interval lets each launch fetch fresh values instead of reusing a recent
        // fetch.
        configBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(configBuilder, null);
        // Applies the settings on the config's own executor; the fetch below starts without
        // waiting for this task.
        Tasks.call(remoteConfig.executor, () -> remoteConfig.setConfigSettingsAsync(configSettings));
        // Registered with this activity, so the listener is removed if the activity stops before
        // the fetch completes.
        remoteConfig.fetch().addOnCompleteListener(this, new RemoteConfigListener(this));
    }

    public void loadAppOpenAd() {
        // One of the two callbacks ends each load: failure moves on to Next_start, success shows
        // the ad or parks it.
        AppOpenAd.load(this, appOpenAdId, new AdRequest(new AdRequest.Builder()), 1, new AppOpenAd.AppOpenAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadError) {
                Log.d(">>>>", "splash app open failed " + loadError);
                proceedToNextScreen(Splash_LoadingActivity.this);
            }

            public void onAdLoaded(Object ad) {
                loadedAppOpenAd = (AppOpenAd) ad;
                // If paused, the ad stays in loadedAppOpenAd and onResume shows it.
                if (!paused) {
                    showAppOpenAd();
                }
            }
        });
    }

    public void showAppOpenAd() {
        // Casts the loaded ad to nk and calls k1 on its field a with this activity wrapped and its
        // field b; the cast throws ClassCastException if the loaded ad is of another type.
        nk ad = (nk) loadedAppOpenAd;
        try {
            ad.a.k1(new ObjectWrapper<>(this), ad.b);
        } catch (RemoteException remoteException) {
            v.X1("#007 Could not call remote method.", remoteException);
        }
        // SplashAdCallback is stored in field k of ad.b after the show call.
        ad.b.k = new SplashAdCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // Shows an ad that arrived while paused; alreadyVisible, when set, keeps it from being
        // shown again.
        if (loadedAppOpenAd != null && !alreadyVisible) {
            showAppOpenAd();
        }
    }

    /**
     * Static so callbacks holding only an Activity can leave; finish removes the caller from the
     * back stack, so back from Next_start does not return to it.
     */
    public static void proceedToNextScreen(Activity activity) {
        activity.startActivity(new Intent(activity, Next_start.class));
        activity.finish();
    }
}
