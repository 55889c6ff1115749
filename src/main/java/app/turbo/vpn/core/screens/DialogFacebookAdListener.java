/*
 * Listens to a Facebook native ad load for the exit dialog. An error logs the SDK message and has
 * Main_ContentsActivity load the Google native dialog ad instead, while a successful load is only
 * logged. BottomFacebookAdListener keeps the stored activity and overrides just the error path.
 */
package app.turbo.vpn.core.screens;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

/**
 * Facebook native ad for the exit dialog; on its error the Google native ad loads instead.
 */
public class DialogFacebookAdListener implements NativeAdListener {
    /**
     * Handed to the static loader on error; public so the subclass can pass it to loadMainAd.
     */
    public final Main_ContentsActivity activity;

    public DialogFacebookAdListener(Main_ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(">>>>supervpn event", "facebook native exit dialog failed " + adError.getErrorMessage());
        Main_ContentsActivity.loadDialogAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(">>>>supervpn event", "facebook native exit dialog loaded");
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
