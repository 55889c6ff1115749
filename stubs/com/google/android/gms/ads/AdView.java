// Stand-in for Google Mobile Ads' banner AdView; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String unitId;
    private AdSize size;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a banner and shows it as a labelled box: the result reaches the listener set at the time it is delivered. */
    public void loadAd(AdRequest request) {
        String unit = unitId;
        LoadAdError.load("banner", unit, e -> listener.onAdFailedToLoad(e), () -> {
            removeAllViews();
            // A text label with the unit id stands where Google Mobile Ads renders the creative.
            TextView label = new TextView(getContext());
            label.setText("Ad " + unit);
            label.setGravity(Gravity.CENTER);
            float dp = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size.height * dp)));
            listener.onAdLoaded();
        });
    }
}
