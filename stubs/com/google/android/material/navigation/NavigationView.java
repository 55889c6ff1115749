// Stand-in for Material's NavigationView; Material ships only as an AAR.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

/** A container for the drawer's own views; it holds no menu, so no item is ever selected. */
public class NavigationView extends FrameLayout {
    /** OnNavigationItemSelectedListener. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is ignored here; Material calls it when an item is selected.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
    }
}
