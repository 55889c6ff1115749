// Stand-in for Google Mobile Ads' AdRequest and its Builder (obfuscated names as the app calls them); not served on Maven Central.
package i.e.b.b.a;

public class f {
    public f(a builder) {
    }

    public static class a {
    }
}
