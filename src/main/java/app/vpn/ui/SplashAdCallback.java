/*
 * Reacts to full-screen ad events for Splash_LoadingActivity by updating its fields. Showing marks
 * the ad as visible. Dismissal clears the stored ad, resets the visible and paused flags, then
 * moves on through proceedToNextScreen. A show failure only clears the stored ad.
 */
package app.vpn.ui;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;

public class SplashAdCallback extends FullScreenContentCallback {

    public final Splash_LoadingActivity activity;

    public SplashAdCallback(Splash_LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d(">>>>...", "onAdShowedFullScreenContent: ");
        activity.alreadyVisible = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d(">>>>kkk...", "onAdDismissedFullScreenContent: ");
        // Full-screen ads from Google Mobile Ads are single-use, so the reference is dropped after
        // dismissal.
        activity.loadedAppOpenAd = null;
        activity.alreadyVisible = false;
        activity.paused = false;
        // The flags are reset first so the next-screen logic sees no ad showing.
        Splash_LoadingActivity.proceedToNextScreen(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d(">>>>kkk...", "onAdFailedToShowFullScreenContent: ");
        // Unlike dismissal, this path does not call proceedToNextScreen.
        activity.loadedAppOpenAd = null;
    }
}
