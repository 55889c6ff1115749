// Stand-in for Google Mobile Ads' banner AdView (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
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

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** Loads a banner: the result reaches the listener set at the time it is delivered. */
    public void a(f request) {
        final String unit = unitId;
        Log.i("Ads", "banner load " + unit);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (m_2.bad(unit)) {
                Log.i("Ads", "banner failed " + unit);
                if (listener != null) listener.c(m_2.forUnit(unit));
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad " + unit);
            label.setGravity(Gravity.CENTER);
            float dp = getResources().getDisplayMetrics().density;
            int h = size == null ? LayoutParams.WRAP_CONTENT : (int) (size.height * dp);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, h));
            Log.i("Ads", "banner shown " + unit);
            if (listener != null) listener.e();
        });
    }
}
