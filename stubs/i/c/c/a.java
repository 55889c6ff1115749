// Stand-in for the networking library's request error (obfuscated name as the app calls it); not served on Maven Central.
package i.c.c;

public class a extends Exception {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
