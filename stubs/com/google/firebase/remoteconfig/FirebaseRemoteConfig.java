// Stand-in for Firebase Remote Config; not served on Maven Central.
// The "console" is remote_config.properties next to this class on the classpath.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Background executor; settings and fetches run on it in order. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    private Properties fetched;      // fetched, not yet activated
    private Properties active = new Properties();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The settings need nothing from the stand-in (see FirebaseRemoteConfigSettings). */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        Task<Void> task = new Task<>();
        task.set(null);
        return task;
    }

    /** Reads the console values on the executor; the task's listeners run on the main looper. */
    public Task<Void> fetch() {
        Task<Void> task = new Task<>();
        executor.execute(() -> {
            Properties values = new Properties();
            try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties")) {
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

    /** Makes the last fetched values the ones the getters return; false if nothing new. */
    public synchronized boolean activate() {
        // Synchronous here, while Firebase's activate returns a Task<Boolean>.
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    /** False when unset. */
    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(active.getProperty(key));
    }

    /** 0 when unset. */
    public synchronized double getDouble(String key) {
        // Unparsable text throws NumberFormatException here; Firebase returns 0 instead.
        return Double.parseDouble(active.getProperty(key, "0"));
    }

    /** "" when unset. */
    public synchronized String getString(String key) {
        return active.getProperty(key, "");
    }
}
