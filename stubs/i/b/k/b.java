// Stand-in for AppCompat's ActionBarDrawerToggle (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.drawerlayout.widget.DrawerLayout;

public class b implements DrawerLayout.DrawerListener {
    /** Sets the indicator on the activity's framework action bar (none under a NoActionBar theme). */
    public static class Delegate {
        private final Activity activity;

        Delegate(Activity activity) {
            this.activity = activity;
        }

        /** Whether the home-as-up navigation icon is visible. */
        public boolean b() {
            ActionBar bar = activity.getActionBar();
            return bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }

        /** Sets the up indicator and its description. */
        public void a(Drawable indicator, int descriptionRes) {
            ActionBar bar = activity.getActionBar();
            if (bar != null) {
                bar.setHomeAsUpIndicator(indicator);
                bar.setHomeActionContentDescription(descriptionRes);
            }
        }
    }

    public Delegate a;
    public DrawerLayout b;
    /** The hamburger/arrow drawable. */
    public i.b.m.a.d c;
    /** Whether the drawer indicator is enabled. */
    public boolean e = true;
    /** Description when the drawer is closed (the "open" text) and when it is open (the "close" text). */
    public int f, g;
    /** Whether the "navigation icon not visible" warning was logged already. */
    public boolean h;

    public b(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        this.a = new Delegate(activity);
        this.b = drawerLayout;
        this.f = openRes;
        this.g = closeRes;
        this.c = new i.b.m.a.d(activity);
    }

    /** Turns the arrow: 0 = hamburger (drawer closed), 1 = arrow (drawer open). */
    public void e(float position) {
        c.a(position);
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1f);
        if (e) a.a(c, g);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0f);
        if (e) a.a(c, f);
    }
}
