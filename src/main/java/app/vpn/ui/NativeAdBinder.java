/*
 * Renders a loaded native ad into a container of Main_ContentsActivity. Each load replaces and
 * destroys the activity's previous ad, and shows the container in place of adBigContainer if it
 * was hidden. It then inflates a fresh ads_native_google view, registers and fills its icon,
 * headline, body, media and call-to-action views, and makes that view the container's only child.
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

public class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
	public final Main_ContentsActivity activity;
	public final FrameLayout container;
	
	public NativeAdBinder(Main_ContentsActivity activity, FrameLayout container){
		this.activity =activity;
		this.container = container;
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		// The dialog frame background is set to R.color.def on every load.
		activity.dialogFrame.setBackgroundColor(activity.getResources().getColor(R.color.def));
		// destroy() runs on the previous ad before the field points to the new one, so the activity
		// holds only one native ad at a time.
		final NativeAd currentNativeAd = activity.dialogAdLoader;
		if (currentNativeAd != null) {
			currentNativeAd.destroy();
		}
		activity.dialogAdLoader = nativeAd;
		// The two swap only when the container was GONE; if it is already visible, adBigContainer
		// is left as it is.
		if (container.getVisibility() == View.GONE) {
			container.setVisibility(View.VISIBLE);
			activity.adBigContainer.setVisibility(View.GONE);
		}
		final NativeAdView nativeAdView = (NativeAdView)activity.getLayoutInflater().
				inflate(R.layout.ads_native_google, null);
		nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
		nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
		nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
		MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
		// Media takes a fifth of the screen height at full width
		ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
		// For example, a screenHeight of 2000 gives 400; integer division drops any remainder.
		layoutParams.height = Main_ContentsActivity.screenHeight / 5;
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		mediaView.setLayoutParams(layoutParams);
		nativeAdView.setMediaView(mediaView);
		nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
		a90 adImpl = (a90) nativeAd;
		// Missing parts are handled differently: the icon collapses with GONE, while body and call
		// to action use INVISIBLE and keep their space in the layout.
		if (adImpl.c == null) {
			nativeAdView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) nativeAdView.getIconView()).setImageDrawable(adImpl.c.b_3);
			nativeAdView.getIconView().setVisibility(View.VISIBLE);
		}
		((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
		if (nativeAd.getBody() == null) {
			nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			nativeAdView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
		}
		if (nativeAd.getCallToAction() == null) {
			nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}
		// setNativeAd comes after every asset view is registered and filled, so the ad is bound to
		// the finished views.
		nativeAdView.setNativeAd(nativeAd);
		// removeAllViews drops the previous ad view, so the container holds only this one.
		container.removeAllViews();
		container.addView(nativeAdView);


	}
}
