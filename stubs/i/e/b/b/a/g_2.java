// Stand-in for Google Mobile Ads' AdSize (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

public class g_2 {
    /** The standard 320x50 dp banner. */
    public static final g_2 l = new g_2(50);

    /** Height in dp (the width fills the slot). */
    final int height;

    private g_2(int height) {
        this.height = height;
    }
}
