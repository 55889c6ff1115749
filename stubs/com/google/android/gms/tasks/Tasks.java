// Stand-in for Google Play services' Tasks; Maven Central serves it only as an AAR.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {
    /** Runs the callable on the executor (the app keeps no handle on it). */
    public static <T> void call(Executor executor, Callable<T> callable) {
        // Returns no Task, unlike Play services; a thrown exception escapes on the executor.
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
    }
}
