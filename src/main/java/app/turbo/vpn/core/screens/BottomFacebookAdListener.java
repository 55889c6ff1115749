package app.turbo.vpn.core.screens;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

/**
 * Facebook native ad for the main screen; on its error the Google native ad loads instead.
 */
public class BottomFacebookAdListener implements NativeAdListener {
    public final Main_ContentsActivity activity;

    public BottomFacebookAdListener(Main_ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(">>>>supervpn event", "facebook native main screen failed " + adError.getErrorMessage());
        Main_ContentsActivity.loadMainAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(">>>>supervpn event", "facebook native main screen loaded");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
