// Stand-in for Firebase Remote Config (obfuscated name as the app calls it); not served on Maven Central.
// The "console" is remote_config.properties next to this class on the classpath.
package i.e.d.x;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class h_2 {
    private static h_2 instance;

    /** Background executor; settings and fetches run on it in order. */
    public final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    private long minimumFetchIntervalSeconds = 43200;
    private long lastFetchMillis;
    private Properties fetched;      // fetched, not yet activated
    private Properties active = new Properties();
    private boolean everFetched;

    public static synchronized h_2 d() {
        if (instance == null) instance = new h_2();
        return instance;
    }

    /** setConfigSettingsAsync */
    public i.e.b.b.j.h_2<Void> i(m_2 settings) {
        synchronized (this) {
            minimumFetchIntervalSeconds = settings.minimumFetchIntervalSeconds;
        }
        i.e.b.b.j.h_2<Void> task = new i.e.b.b.j.h_2<>();
        task.set(null);
        return task;
    }

    /** fetch: reads the console values on the executor, unless the last fetch is newer than the
     *  minimum fetch interval; the task's listeners run on the main looper. */
    public i.e.b.b.j.h_2<Void> b() {
        i.e.b.b.j.h_2<Void> task = new i.e.b.b.j.h_2<>();
        b.execute(() -> {
            try {
                synchronized (this) {
                    long now = System.currentTimeMillis();
                    if (!everFetched || now - lastFetchMillis >= minimumFetchIntervalSeconds * 1000) {
                        Properties values = new Properties();
                        try (InputStream in = h_2.class.getResourceAsStream("remote_config.properties")) {
                            if (in == null) throw new IOException("remote_config.properties is not on the classpath");
                            values.load(in);
                        }
                        fetched = values;
                        lastFetchMillis = now;
                        everFetched = true;
                    }
                }
                task.set(null);
            } catch (Exception ex) {
                Log.w("RemoteConfig", "fetch failed", ex);
                task.set(ex);
            }
        });
        return task;
    }

    /** activate: makes the last fetched values the ones the getters return; false if nothing new. */
    public synchronized boolean a() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    /** getBoolean (false when unset). */
    public synchronized boolean c(String key) {
        String v = active.getProperty(key);
        return v != null && v.trim().toLowerCase().matches("1|true|t|yes|y|on");
    }

    /** getDouble (0 when unset or not a number). */
    public synchronized double e(String key) {
        String v = active.getProperty(key);
        if (v == null) return 0;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** getString ("" when unset). */
    public synchronized String f(String key) {
        return active.getProperty(key, "");
    }
}
