// Stand-in for AppCompat's AppCompatActivity (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.b.k;

import android.app.Activity;
import i.b.k.n_2;

public class k_2 extends Activity {
    /** The back dispatcher: a() runs the Activity's own back behaviour (which finishes it), skipping subclass overrides. */
    public final Dispatcher p = new Dispatcher();
    private n_2 delegate;

    public class Dispatcher {
        public void a() {
            k_2.super.onBackPressed();
        }
    }

    /** The AppCompat delegate of this activity, made on first use. */
    public n_2 t() {
        if (delegate == null) delegate = new n_2(this);
        return delegate;
    }
}
