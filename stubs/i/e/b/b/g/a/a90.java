// Stand-in for Google Mobile Ads' native ad implementation (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

import android.util.Log;

public class a90 extends i.e.b.b.a.b0.b {
    /** Icon; this stand-in serves none. */
    public final z80 c = null;
    private final String unitId;

    public a90(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void a() {
        Log.i("Ads", "native destroyed " + unitId);
    }

    @Override
    public String b() {
        return "Sponsored";
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return unitId;
    }
}
