// Stand-in for Google Mobile Ads' AdError (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "code " + a + ": " + b;
    }
}
