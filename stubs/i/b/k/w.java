// Stand-in for AppCompat's ToolbarActionBar (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package i.b.k;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class w extends a {
    /** The window callback to install: with no menu on the plain toolbar, the original callback serves. */
    public Window.Callback c;

    public w(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.c = callback;
    }
}
