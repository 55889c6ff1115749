// Stand-in for Firebase Remote Config's settings (obfuscated name as the app calls it); not served on Maven Central.
package i.e.d.x;

public class m_2 {
    final long minimumFetchIntervalSeconds;

    public m_2(b builder, Object unused) {
        minimumFetchIntervalSeconds = builder.interval;
    }

    public static class b {
        long interval = 43200; // 12 hours, the console default

        /** setMinimumFetchIntervalInSeconds */
        public b a(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("interval < 0");
            interval = seconds;
            return this;
        }
    }
}
