package app.ads;

import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.AppOpenManagerNew;

import i.e.b.b.a.a;
import i.e.b.b.a.l_2;

public class AppOpenCallback extends l_2 {

    public final AppOpenManagerNew appOpenManager;

    @Override
    public void c() {
        Log.e("kkk...", "onAdShowedFullScreenContent: ");
        AppOpenManagerNew.isShowingAd = true;
    }

    @Override
    public void a() {
        Log.e(">>>>kkk...", "onAdDismissedFullScreenContent: ");
        // Clearing the static ad and the showing flag before loadAd keeps neither field pointing
        // at the ad that was just dismissed.
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(a adError) {
        Log.e(">>>>kkk...", "onAdFailedToShowFullScreenContent: ");
    }

    public AppOpenCallback(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
