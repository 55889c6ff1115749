// Stand-in for the networking library's download listener (obfuscated name as the app calls it); not served on Maven Central.
package i.c.e;

public interface c {
    /** The download has been written completely. */
    void a();
}
