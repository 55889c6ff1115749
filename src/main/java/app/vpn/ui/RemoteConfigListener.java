/*
 * Handles the end of the splash screen's Firebase Remote Config fetch. On success it activates the
 * fetched values and reads the interstitial pacing settings into AdConfig. When the
 * firebase_ads_id flag is on, it also replaces the ad unit ids held in static fields of
 * Splash_LoadingActivity with the configured ones, then logs them. In both outcomes the splash
 * then calls loadAppOpenAd, so startup continues even when the fetch fails.
 */
package app.vpn.ui;

import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;

import app.ads.AdConfig;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RemoteConfigListener implements OnCompleteListener<Void> {
    public final Splash_LoadingActivity activity;

    public RemoteConfigListener(Splash_LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Fetched values become readable only after activate, so it has to come before the
            // getters below.
            activity.remoteConfig.activate();
            Log.d(">>>>supervpn event","RemoteConfig_success");
            MyApplication.firebaseAnalytics.logEvent("RemoteConfig_success", MyApplication.analyticsBundle);
            // This flag decides whether the remote ad unit ids replace the ones already held.
            activity.remoteAdIdsEnabled = activity.remoteConfig.getBoolean("firebase_ads_id");
            Log.d(">>>>>fi----", "firebase_ads_id bool ---" + activity.remoteAdIdsEnabled);
            // Both pacing values are read as doubles and truncated to int, so 3.9 becomes 3.
            AdConfig.showEvery = (int) activity.remoteConfig.getDouble("inteshow_rat_value");
            AdConfig.cooldownMillis = (int) activity.remoteConfig.getDouble("ginter_CountDownTimer");
            // With the flag off, the ids set earlier stay unchanged and only the pacing values are
            // updated.
            if (activity.remoteAdIdsEnabled) {
                // adLoadRequested is raised only on this path, where remote ids are used.
                Splash_LoadingActivity.adLoadRequested = true;
                // Each config key fills one field; for example google_native_exite goes to
                // tertiaryAdUnitId, which NativeAdLoader uses for the exit dialog ad.
                Splash_LoadingActivity.appOpenAdId = "" + activity.remoteConfig.getString("AppOpen_Ad_splash");
                Splash_LoadingActivity.primaryAdUnitId = "" + activity.remoteConfig.getString("AppOpen_Ad");
                Splash_LoadingActivity.interstitialAdUnitId = "" + activity.remoteConfig.getString("google_inter");
                Splash_LoadingActivity.quaternaryAdUnitId = "" + activity.remoteConfig.getString("google_native");
                Splash_LoadingActivity.nativeAdUnitId = "" + activity.remoteConfig.getString("google_small_native");
                Splash_LoadingActivity.alternateBannerAdUnitId = "" + activity.remoteConfig.getString("googal_adeptive_banner");
                Splash_LoadingActivity.tertiaryAdUnitId = "" + activity.remoteConfig.getString("google_native_exite");
                Splash_LoadingActivity.fallbackAdUnitId = "" + activity.remoteConfig.getString("googal_adeptive_banner_nextAct");
                Splash_LoadingActivity.bannerAdUnitId = "" + activity.remoteConfig.getString("googal_adeptive_banner_mainAct");

                // The replecId keys fill the replacement ids; nativeAdId, from
                // google_nativereplecId, is the unit NativeAdLoader switches to after a failed
                // native load.
                Splash_LoadingActivity.interstitialAdId = "" + activity.remoteConfig.getString("google_inter_replecId");
                Splash_LoadingActivity.appOpenAdIdBackup = "" + activity.remoteConfig.getString("AppOpen_AdreplecId");
                Splash_LoadingActivity.nativeAdId = "" + activity.remoteConfig.getString("google_nativereplecId");
                Splash_LoadingActivity.nativeAdIdBackup = "" + activity.remoteConfig.getString("google_small_nativereplecId");
                Splash_LoadingActivity.bannerAdId = "" + activity.remoteConfig.getString("googal_banner_nextActreplecId");
                Splash_LoadingActivity.bannerAdIdBackup = "" + activity.remoteConfig.getString("googa_banner_mainActreplecId");
                Splash_LoadingActivity.bannerAdIdFallback = "" + activity.remoteConfig.getString("googal_banner_replecId");

            }
            Log.d(">>>>>fi----", "firebase_ads_id---" + activity.remoteAdIdsEnabled);
            Log.d(">>>>>fi----", "ginter_CountDownTimer---" + AdConfig.cooldownMillis);
            Log.d(">>>>>fi----", "AppOpen_AdreplecId---" + Splash_LoadingActivity.appOpenAdIdBackup + ">>>>>fi----" + "AppOpen_Ad_splash---" + Splash_LoadingActivity.appOpenAdId + ">>>>>fi----"
                    + "google_inter_replecId---" + Splash_LoadingActivity.interstitialAdId + ">>>>>fi----"
                    + "google_nativereplecId---" + Splash_LoadingActivity.nativeAdId + ">>>>>fi----"
                    + "google_small_nativereplecId---" + Splash_LoadingActivity.nativeAdIdBackup + ">>>>>fi----"
                    + "googal_banner_nextActreplecId---" + Splash_LoadingActivity.bannerAdId + ">>>>>fi----"
                    + "googa_banner_mainActreplecId---" + Splash_LoadingActivity.bannerAdIdBackup + ">>>>>fi----"
                    + "googal_banner_replecId---" + Splash_LoadingActivity.bannerAdIdFallback);

            Log.d(">>>>>fi----", "-------------------------");

            Log.e(">>>>>fi----", "AppOpen_Ad---" + Splash_LoadingActivity.primaryAdUnitId + ">>>>>fi----" +
                    "google_inter---" + Splash_LoadingActivity.interstitialAdUnitId + ">>>>>fi----" +
                    "google_native---" + Splash_LoadingActivity.quaternaryAdUnitId + ">>>>>fi----" +
                    "google_small_native---" + Splash_LoadingActivity.nativeAdUnitId + ">>>>>fi----" +
                    "googal_adeptive_banner---" + Splash_LoadingActivity.alternateBannerAdUnitId);
            Log.e(">>>>>fi-----","google_native_exite---"+Splash_LoadingActivity.tertiaryAdUnitId);
            Log.e(">>>>>fi-----","googal_adeptive_banner_nextAct---"+Splash_LoadingActivity.fallbackAdUnitId);
            Log.e(">>>>>fi-----","googal_adeptive_banner_mainAct---"+Splash_LoadingActivity.bannerAdUnitId);
            Log.e(">>>>>fi-----","inteshow_rat_value---"+AdConfig.showEvery);
            // Called after all the ids are assigned, so the app-open request sees the fetched
            // units.
            activity.loadAppOpenAd();
        } else {
            // On failure nothing is activated, and the ids and AdConfig values keep what they held
            // before.
            activity.loadAppOpenAd();
            Log.d(">>>>supervpn event","RemoteConfig_failed");
            MyApplication.firebaseAnalytics.logEvent("RemoteConfig_failed", MyApplication.analyticsBundle);
        }
    }

}
