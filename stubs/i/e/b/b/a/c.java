// Stand-in for Google Mobile Ads' AdListener (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

public abstract class c {
    /** Ad closed. */
    public void b() {
    }

    /** Load failed. */
    public void c(m_2 error) {
    }

    /** Ad loaded. */
    public void e() {
    }
}
