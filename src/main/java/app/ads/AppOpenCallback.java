/*
 * Full-screen callback for an app-open ad that keeps AppOpenManagerNew's static isShowingAd flag
 * in step with the ad, and on dismissal drops the spent ad and has the manager load a new one.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenvalia.vpnproxy.turbovpn.AppOpenManagerNew;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManagerNew appOpenManager;

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("kkk...", "onAdShowedFullScreenContent: ");
        AppOpenManagerNew.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e(">>>>kkk...", "onAdDismissedFullScreenContent: ");
        // The spent ad is cleared before loadAd, so the manager never holds it after dismissal.
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A show failure only logs; appOpenAd and isShowingAd are left unchanged.
        Log.e(">>>>kkk...", "onAdFailedToShowFullScreenContent: ");
    }

    public AppOpenCallback(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
