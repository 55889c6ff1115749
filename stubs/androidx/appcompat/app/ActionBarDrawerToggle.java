// Stand-in for AppCompat's ActionBarDrawerToggle; AndroidX ships only as an AAR.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** Sets the indicator on the activity's framework action bar (none under a NoActionBar theme). */
    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home-as-up navigation icon is visible. */
        public boolean isNavigationVisible() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the up indicator and its description. */
        public void setActionBarUpIndicator(Drawable indicator, int descriptionRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(indicator);
                bar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public Delegate mActivityImpl;
    public DrawerLayout mDrawerLayout;
    /** The hamburger/arrow drawable. */
    public DrawerArrowDrawable mSlider;
    /** Whether the drawer indicator is enabled. */
    public boolean mDrawerIndicatorEnabled = true;
    /** Description when the drawer is closed (the "open" text) and when it is open (the "close" text). */
    public int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    /** Whether the "navigation icon not visible" warning was logged already. */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        // Always the framework action bar here, while AppCompat takes an AppCompatActivity's own
        // delegate.
        this.mActivityImpl = new Delegate(activity);
        this.mDrawerLayout = drawerLayout;
        this.mOpenDrawerContentDescRes = openRes;
        this.mCloseDrawerContentDescRes = closeRes;
        this.mSlider = new DrawerArrowDrawable(activity);
    }

    /** Turns the arrow: 0 = hamburger (drawer closed), 1 = arrow (drawer open). */
    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        setPosition(1f);
        // AppCompat sets only the description here; this stub also resets the indicator.
        if (mDrawerIndicatorEnabled) mActivityImpl.setActionBarUpIndicator(mSlider, mCloseDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        setPosition(0f);
        if (mDrawerIndicatorEnabled) mActivityImpl.setActionBarUpIndicator(mSlider, mOpenDrawerContentDescRes);
    }
}
