/*
 * Full-screen callback that AdConfig.loadAd attaches to each loaded interstitial, and it drives
 * the ad cycle. When the ad shows it requests the next one; on dismissal it starts AdConfig's
 * cooldown and reloads only if that request failed; on a show failure it drops the ad and reloads.
 * Dismissal and show failure both release a waiting backup-mode caller through
 * AdConfig.closeListener. Splash_LoadingActivity.splashActive is set true when an ad shows and
 * false when it is dismissed.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;

public class InterstitialCallback extends FullScreenContentCallback {
    public final AdConfig.InterstitialHolder loadHolder;


    @Override
    public void onAdDismissedFullScreenContent() {
        Splash_LoadingActivity.splashActive = false;
        // Starting the cooldown here makes canShow refuse ads for cooldownMillis after each
        // dismissal.
        AdConfig.startCooldown();
        MyApplication.firebaseAnalytics.logEvent("comIintr_close_mathod_call", MyApplication.analyticsBundle);
        Log.d(">>>>fi----", "comIintr_close_mathod_call");


        // The load started when the ad showed decides the branch: loaded means a fresh ad is
        // ready, loadFailed means it failed and is requested again, and neither means it is still
        // running, so no request is added.
        if (AdConfig.loaded) {
            MyApplication.firebaseAnalytics.logEvent("comIintr_close_loaded_bool_true", MyApplication.analyticsBundle);
            Log.d(">>>>fi----", "comIintr_close_loaded_bool_true");

        } else if (AdConfig.loadFailed) {
            MyApplication.firebaseAnalytics.logEvent("comIintr_close_noload_bool_false", MyApplication.analyticsBundle);
            Log.d(">>>>fi----", "comIintr_close_noload_bool_false ");
            AdConfig.loadAd(loadHolder.context);
        } else {
            MyApplication.firebaseAnalytics.logEvent("comIintr_close_inprogrese", MyApplication.analyticsBundle);
            Log.d(">>>>fi----", "comIintr_close_inprogrese ");


        }

        // The flag is cleared before the listener runs so the same caller isn't released twice.
        if (AdConfig.showBackup) {
            AdConfig.showBackup = false;
            AdConfig.closeListener.onClosed();

        }
    }


    @Override
    public void onAdShowedFullScreenContent() {
        MyApplication.firebaseAnalytics.logEvent("comIintr_opened", MyApplication.analyticsBundle);
        Log.d(">>>>fi----", "comIintr_opened");
        // The next interstitial is requested as soon as the ad shows, so one may be ready before
        // the next show.
        AdConfig.loadAd(loadHolder.context);
        Splash_LoadingActivity.splashActive = true;
    }


    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        MyApplication.firebaseAnalytics.logEvent("comIintr_AdFailedToShowFull_" + adError, MyApplication.analyticsBundle);
        Log.d(">>>>fi----", "comIintr_AdFailedToShowFull_" + adError);
        if (AdConfig.showBackup) {
            AdConfig.showBackup = false;
            AdConfig.closeListener.onClosed();
        }
        // The ad is dropped so show no longer presents it, and the next one is requested.
        AdConfig.interstitialAd = null;
        AdConfig.loadAd(loadHolder.context);
    }


    public InterstitialCallback(AdConfig.InterstitialHolder loadHolder) {
        this.loadHolder = loadHolder;
    }
}
