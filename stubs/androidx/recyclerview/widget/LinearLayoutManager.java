// Stand-in for AndroidX's LinearLayoutManager (constructor as the app calls it); AndroidX ships only as an AAR.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored.
        this.orientation = orientation;
    }
}
