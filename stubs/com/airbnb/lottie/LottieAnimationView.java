// Stand-in for Lottie's LottieAnimationView: a plain image view with no
// animation to run, so play/pause/cancel do nothing; Lottie ships only as an AAR.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
    }

    public void pauseAnimation() {
    }

    public void cancelAnimation() {
    }
}
