// Stand-in for Google Mobile Ads' app-open ad implementation (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class nk extends i.e.b.b.a.u.a {
    public final mk a;
    public final ok b = new ok();

    public nk(String unitId) {
        this.a = new mk(unitId);
    }
}
