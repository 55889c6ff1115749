/*
 * Ad listener for Main_ContentsActivity's dialog ad: a failed load hides dialogTopLayout, and a
 * load or a close only logs or does nothing.
 */
package app.vpn.ui;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

public class MainAdListener extends AdListener {
    public final Main_ContentsActivity activity;

    public MainAdListener(Main_ContentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.dialogTopLayout.setVisibility(View.GONE);
        Log.d(">>>>supervpn event", "google_native Main Act exite failed error  "+error);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
        Log.d(">>>>supervpn event", "google_native Main Act loaded ");

    }

}
