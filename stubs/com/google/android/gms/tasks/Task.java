// Stand-in for Google Play services' Task; Maven Central serves it only as an AAR.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private boolean done, ok;
    private final List<Runnable> pending = new ArrayList<>();

    /** Completed without an error. */
    public synchronized boolean isSuccessful() {
        return done && ok;
    }

    /** Runs the listener on the main looper once the task completes,
     *  unless the activity has been destroyed by then. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Drops the listener only for a destroyed activity; Play services removes it at the
        // activity's onStop.
        Runnable call = () -> new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || !activity.isDestroyed()) listener.onComplete(this);
        });
        boolean now;
        synchronized (this) {
            now = done;
            if (!now) pending.add(call);
        }
        if (now) call.run();
        return this;
    }

    /** Completes the task (called by the other stand-ins); a null error means success. */
    public void set(Exception error) {
        List<Runnable> toCall;
        synchronized (this) {
            if (done) return;
            done = true;
            ok = error == null;
            toCall = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toCall) r.run();
    }
}
