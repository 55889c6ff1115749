// Stand-in for Lottie's LottieAnimationView (obfuscated members as the app calls them): a plain image view with a playing flag; Lottie ships only as an AAR.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private boolean playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** playAnimation. */
    public void h() {
        playing = true;
    }

    /** pauseAnimation. */
    public void g() {
        playing = false;
    }

    /** cancelAnimation. */
    public void c() {
        playing = false;
    }

    public boolean isAnimating() {
        return playing;
    }
}
