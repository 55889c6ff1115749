// Stand-in for the NumberProgressBar library's view: Android's own horizontal progress bar; the library ships only as an AAR.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {
    public NumberProgressBar(Context context, AttributeSet attrs) {
        // No number is drawn, unlike NumberProgressBar, which shows the percentage beside the bar.
        super(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal);
    }
}
