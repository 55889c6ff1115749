/*
 * Service that, when started, rebuilds a running CountdownTimer from the "stopwatch" preferences
 * and keeps it going on the main looper until stopTimer or destruction. The static instance lets
 * other code reach the live service; it is set in onCreate and cleared in onDestroy.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities.count;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.timer.CountdownTimer;

/**
 * Keeps the session time counting, from the saved "stopwatch" preferences, while the main screen is
 * stopped, so the CounterTimer preference stays current.
 */
public class TimerStop extends Service {
    public static TimerStop instance;
    public CountdownTimer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = getSharedPreferences("stopwatch", MODE_PRIVATE);
        String rememberedTime = prefs.getString("rememberedTime", "");
        // Resumes only when no timer exists yet and a saved time with state "started" is present,
        // so a repeated start builds no second timer.
        if (timer == null && !rememberedTime.isEmpty() && "started".equals(prefs.getString("rememberedState", ""))) {
            // Elapsed is the saved time plus the wall-clock time since closingMoment, e.g. 5000
            // saved, closed at 1000, now 4000 gives 8000 ms; a non-numeric saved value throws
            // NumberFormatException.
            long elapsed = Long.parseLong(rememberedTime)
                    + System.currentTimeMillis() - Long.parseLong(prefs.getString("closingMoment", "0"));
            timer = new CountdownTimer(new Handler(Looper.getMainLooper()), null, elapsed, this);
            timer.state = "started";
            timer.start();
        }
        // Not sticky: if the process is killed, the system does not restart the service.
        return START_NOT_STICKY;
    }

    public void stopTimer() {
        if (timer != null) {
            // Marks the timer not running and drops it, so a later onStartCommand can build a new
            // one.
            timer.running = false;
            timer = null;
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopTimer();
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
