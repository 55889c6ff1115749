// Stand-in for OkHttp's internal checkDuration (obfuscated name as the app calls it); not served on Maven Central.
package n.n0;

import java.util.concurrent.TimeUnit;

public class c {
    /** The duration in ms as an int; rejects negative, too large and rounded-to-zero values. */
    public static int d(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        if (unit == null) throw new NullPointerException("unit == null");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}
