// Stand-in for OkHttp's client (obfuscated name as the app calls it): only its timeouts; not served on Maven Central.
package n;

public class c0 {
    /** Connect and read timeouts in ms (HttpURLConnection has no write timeout). */
    public final int connectTimeoutMillis, readTimeoutMillis;

    public c0(a builder) {
        connectTimeoutMillis = builder.y;
        readTimeoutMillis = builder.z;
    }

    /** newBuilder: a builder holding this client's settings. */
    public a a() {
        a b = new a();
        b.y = connectTimeoutMillis;
        b.z = readTimeoutMillis;
        return b;
    }

    public static class a {
        /** connect, read and write timeouts in ms */
        public int y = 10_000, z = 10_000, A = 10_000;
    }
}
