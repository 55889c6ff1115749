// Stand-in for a Google Mobile Ads internal wrapper of OnNativeAdLoadedListener (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class b90 {
    public final i.e.b.b.a.b0.b.c a;

    public b90(i.e.b.b.a.b0.b.c listener) {
        this.a = listener;
    }
}
