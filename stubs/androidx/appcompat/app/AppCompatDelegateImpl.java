// Stand-in for AppCompat's AppCompatDelegate implementation; AndroidX ships only as an AAR.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class AppCompatDelegateImpl {
    /** The host activity. */
    public Object mHost;
    /** The support action bar; null while the window has none (NoActionBar theme). */
    public ActionBar mActionBar;
    /** The cached menu inflater. */
    public MenuInflater mMenuInflater;
    /** The title used when the host is no activity (never here). */
    public CharSequence mTitle;
    /** The host window's original callback. */
    public Window.Callback mAppCompatWindowCallback;
    /** The host window. */
    public Window mWindow;

    public AppCompatDelegateImpl(Activity host) {
        this.mHost = host;
    }

    /** Ensures the window is known, keeping its original callback. */
    public void initWindowDecorActionBar() {
        // Never creates the action bar AppCompat makes when the theme has one.
        if (mWindow == null) {
            mWindow = ((Activity) mHost).getWindow();
            mAppCompatWindowCallback = mWindow.getCallback();
        }
    }

    /** Invalidates the options menu so it is rebuilt through the (possibly new) window callback. */
    public void invalidateOptionsMenu() {
        ((Activity) mHost).invalidateOptionsMenu();
    }
}
