// Stand-in for Firebase Remote Config (obfuscated name as the app calls it); not served on Maven Central.
// The "console" is remote_config.properties next to this class on the classpath.
package i.e.d.x;

import android.util.Log;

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

    private Properties fetched;      // fetched, not yet activated
    private Properties active = new Properties();

    public static synchronized h_2 d() {
        if (instance == null) instance = new h_2();
        return instance;
    }

    /** setConfigSettingsAsync: the settings need nothing from the stand-in (see m_2). */
    public i.e.b.b.j.h_2<Void> i(m_2 settings) {
        i.e.b.b.j.h_2<Void> task = new i.e.b.b.j.h_2<>();
        task.set(null);
        return task;
    }

    /** fetch: reads the console values on the executor; the task's listeners run on the main looper. */
    public i.e.b.b.j.h_2<Void> b() {
        i.e.b.b.j.h_2<Void> task = new i.e.b.b.j.h_2<>();
        b.execute(() -> {
            Properties values = new Properties();
            try (InputStream in = h_2.class.getResourceAsStream("remote_config.properties")) {
                values.load(in);
                synchronized (this) {
                    fetched = values;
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
        return Boolean.parseBoolean(active.getProperty(key));
    }

    /** getDouble (0 when unset). */
    public synchronized double e(String key) {
        return Double.parseDouble(active.getProperty(key, "0"));
    }

    /** getString ("" when unset). */
    public synchronized String f(String key) {
        return active.getProperty(key, "");
    }
}
