// Stand-in for Google Mobile Ads' interstitial implementation (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

import android.app.Activity;

public class d30 extends i.e.b.b.a.z.a {
    public final xr c = new xr();
    private final String unitId;

    public d30(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void b(Activity activity) {
        er.show("interstitial " + unitId + " over " + activity.getClass().getSimpleName(),
                () -> c.a.a);
    }
}
