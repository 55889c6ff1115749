// Stand-in for AppCompat's AppCompatDelegate implementation (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

public class n_2 {
    /** The host activity. */
    public Object l;
    /** The support action bar; null while the window has none (NoActionBar theme). */
    public a q;
    /** The cached menu inflater. */
    public MenuInflater r;
    /** The title used when the host is no activity (never here). */
    public CharSequence s;
    /** The host window's original callback. */
    public Window.Callback o;
    /** The host window. */
    public Window n;

    public n_2(Activity host) {
        this.l = host;
    }

    /** Ensures the window is known, keeping its original callback. */
    public void G() {
        if (n == null) {
            n = ((Activity) l).getWindow();
            o = n.getCallback();
        }
    }

    /** Invalidates the options menu so it is rebuilt through the (possibly new) window callback. */
    public void g() {
        ((Activity) l).invalidateOptionsMenu();
    }
}
