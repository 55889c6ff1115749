// Stand-in for Google Mobile Ads' banner AdView (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    private String unitId;
    private g_2 size;
    private c listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(g_2 size) {
        this.size = size;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }

    /** Loads a banner and shows it as a labelled box: the result reaches the listener set at the time it is delivered. */
    public void a(f request) {
        String unit = unitId;
        m_2.load("banner", unit, e -> listener.c(e), () -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad " + unit);
            label.setGravity(Gravity.CENTER);
            float dp = getResources().getDisplayMetrics().density;
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size.height * dp)));
            listener.e();
        });
    }
}
