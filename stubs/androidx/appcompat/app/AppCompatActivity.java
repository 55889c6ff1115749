// Stand-in for AppCompat's AppCompatActivity; AndroidX ships only as an AAR.
package androidx.appcompat.app;

import android.app.Activity;
import androidx.appcompat.app.AppCompatDelegateImpl;

public class AppCompatActivity extends Activity {
    /** The back dispatcher: onBackPressed() runs the Activity's own back behaviour (which finishes it), skipping subclass overrides. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();
    private AppCompatDelegateImpl delegate;

    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            // Skips the back callbacks AndroidX runs first.
            AppCompatActivity.super.onBackPressed();
        }
    }

    /** The AppCompat delegate of this activity, made on first use. */
    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) delegate = new AppCompatDelegateImpl(this);
        return delegate;
    }
}
