// Stand-in for Google Play services' Preconditions (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.d.n;

public class q {
    /** Null check: returns the object, or throws NullPointerException with the message. */
    public static <T> T j(T object, Object message) {
        if (object == null) throw new NullPointerException(String.valueOf(message));
        return object;
    }
}
