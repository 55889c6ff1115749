// Stand-in for AppCompat's ToolbarActionBar; AndroidX ships only as an AAR.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    /** The window callback to install: with no menu on the plain toolbar, the original callback serves. */
    public Window.Callback mWindowCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        // Kept unwrapped; toolbar and title are ignored.
        this.mWindowCallback = callback;
    }
}
