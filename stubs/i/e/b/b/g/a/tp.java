// Stand-in for a Google Mobile Ads internal wrapper of AdListener (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class tp {
    public final i.e.b.b.a.c a;

    public tp(i.e.b.b.a.c listener) {
        this.a = listener;
    }
}
