// Stand-in for Firebase Remote Config's settings (obfuscated name as the app calls it); not served on Maven Central.
package i.e.d.x;

public class m_2 {
    public m_2(b builder, Object unused) {
    }

    public static class b {
        /** setMinimumFetchIntervalInSeconds: the app sets 0 (fetch every time), which is what the stand-in's fetch does. */
        public b a(long seconds) {
            return this;
        }
    }
}
