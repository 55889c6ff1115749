/*
 * Binds a freshly loaded native ad into a container view of Main_ContentsActivity. It releases the
 * ad the activity held before and makes the container visible in place of a placeholder frame. It
 * then inflates the native ad layout, registers its icon, headline, body, media and call-to-action
 * views, fills them from the ad and swaps the view into the container.
 */
package app.vpn.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.a90;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.R;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Main_ContentsActivity activity;
    public final FrameLayout adContainer;

    public NativeAdLoadedListener(Main_ContentsActivity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        activity.mainFrame.setBackgroundColor(activity.getResources().getColor(R.color.def));
        if (activity.bottomAdBanner != null) {
            // The old ad is destroyed before the new one takes its field, so the activity holds
            // one ad at a time.
            activity.bottomAdBanner.destroy();
        }
        activity.bottomAdBanner = ad;
        if (adContainer.getVisibility() == View.GONE) {
            // Only when the container is still gone is it shown and the placeholder frame hidden;
            // later loads leave both as they are.
            adContainer.setVisibility(View.VISIBLE);
            activity.tempFrame.setVisibility(View.GONE);
        }
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_native_google, null);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();

        // The media view is a fifth of the screen height, so 2000 px gives 400 px, and it fills
        // the width.
        layoutParams.height = activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // If the icon is null, do not display it
        a90 nativeAd = (a90) ad;
        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // If the text is null, don't show it, else show it
        if (ad.getBody() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift when
            // an ad has no body.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        // Same rule for the call to action
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // setNativeAd comes after every asset view is registered and filled, so the ad is linked
        // to the complete view.
        adView.setNativeAd(ad);
        // Clearing first keeps a single ad view in the container across reloads.
        adContainer.removeAllViews();

        adContainer.addView(adView);
    }
}
