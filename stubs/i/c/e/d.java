// Stand-in for the networking library's download progress listener (obfuscated name as the app calls it); not served on Maven Central.
package i.c.e;

public interface d {
    /** Bytes written so far, and the total from Content-Length (-1 when unknown). */
    void a(long downloaded, long total);
}
