package app.turbo.vpn.core.screens;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

/**
 * Facebook native ad for the main screen; on its error the Google native ad loads instead.
 */
public class BottomFacebookAdListener extends DialogFacebookAdListener {
    /**
     * Only onError differs. onAdLoaded is inherited, so a loaded main-screen ad is logged with the
     * exit-dialog message.
     */
    public BottomFacebookAdListener(Main_ContentsActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d(">>>>supervpn event", "facebook native main screen failed " + adError.getErrorMessage());
        // The fallback loads into the main screen's adPlaceholder, not into the exit dialog.
        Main_ContentsActivity.loadMainAd(activity);
    }
}
