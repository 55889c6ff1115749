// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

public abstract class l_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a error) {
    }

    /** Shown. */
    public void c() {
    }
}
