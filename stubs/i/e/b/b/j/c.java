// Stand-in for Google Play services' OnCompleteListener (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.j;

public interface c<T> {
    void a(h_2<T> task);
}
