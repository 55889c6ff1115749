// Stand-in for Google Play services' ObjectWrapper (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.e;

public class b<T> {
    public final T a;

    public b(T object) {
        this.a = object;
    }
}
