// Stand-in for a Google Play services helper class: task runner,
// traffic totals, default preferences, country names; not served on Maven Central.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class s82 {
    /** Bytes received / sent through the tunnel (the OpenVPN stand-in adds to them). */
    public static volatile long d_4;
    public static volatile long e_3;

    /** Runs the callable on the executor (the app keeps no handle on it). */
    public static <T> void m(Executor executor, Callable<T> callable) {
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
    }

    /** The default SharedPreferences. */
    public static SharedPreferences b0(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** ISO 3166 country code -> English display name. */
    public static Map<String, String> Q() {
        Map<String, String> names = new TreeMap<>();
        for (String code : Locale.getISOCountries()) {
            names.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        return names;
    }
}
