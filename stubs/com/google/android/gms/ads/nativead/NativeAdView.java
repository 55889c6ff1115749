// Stand-in for Google Mobile Ads' NativeAdView (holds the asset views and the ad bound to them); Maven Central serves it only as an AAR.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View iconView, headlineView, bodyView, callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View v) { iconView = v; }
    public View getIconView() { return iconView; }
    public void setHeadlineView(View v) { headlineView = v; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View v) { bodyView = v; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View v) { callToActionView = v; }
    public View getCallToActionView() { return callToActionView; }
    /** The media view stays where the layout put it; this stand-in has no media to play in it. */
    public void setMediaView(MediaView v) { }

    /** Binds the ad: a click on the call-to-action view is logged as an ad click. */
    public void setNativeAd(NativeAd ad) {
        Log.i("Ads", "native shown " + ad.getHeadline());
        // Only the call-to-action view takes clicks here, unlike Google Mobile Ads, which
        // registers the asset views.
        callToActionView.setOnClickListener(v -> Log.i("Ads", "native clicked " + ad.getHeadline()));
    }
}
