// Stand-in for OkHttp's internal checkDuration (obfuscated name as the app calls it); not served on Maven Central.
package n.n0;

import java.util.concurrent.TimeUnit;

public class c {
    /** The duration in ms as an int. */
    public static int d(String name, long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
