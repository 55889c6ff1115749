/*
 * Runs a background loop that measures elapsed time from a remembered starting offset, leaves out
 * time spent paused, and posts the formatted value to the handler about every 10 ms. Outside code
 * pauses it by setting state to "paused"; the loop then waits on the shared lock until resumeTimer
 * sets "started" and notifies. On each tick, unless the activity's autoConnectFlag is set, the
 * text goes to two labels and is saved in default shared preferences under "CounterTimer".
 */
package app.ui.timer;

import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

public class CountdownTimer extends Thread {

 /**
  * Because the lock is static, every instance waits on and notifies the same monitor.
  */
 public static final Object lock = new Object();
 public Handler handler;
 public TextView timeView;
 public long startTime = 0;
 public long pausedTime = 0;
 public long elapsedTime = 0;
 public Context context;
 public boolean running = false;
 public String state = "init";

 public CountdownTimer(Handler handler, TextView timerLabel, long rememberedTime,
                       Context ctx) {
  super();
  this.handler = handler;
  Log.e("kkkkkkkkk", "kkkkkkkkkk,,,,,,rememberedTime,,,,,,"+rememberedTime);
  this.timeView = timerLabel;
  // rememberedTime is a millisecond offset; run subtracts it from the clock so counting continues
  // from that value.
  this.startTime = rememberedTime;

  Log.e("kkkkkkkkk", "kkkkkkkkkk,,,,,,tim-------erField,,,,,,"+timeView);
  this.elapsedTime = rememberedTime;
  this.context = ctx;
 }

 public void run() {

  long startTime = 0;
  // With rememberedTime 5000, startTime lands 5 s before now, so the first tick shows about 5 s.
  startTime = System.currentTimeMillis() - this.startTime;

  /** Start timer thread **/
  running = true;
  while (running) {

   long paused = 0;
   paused = pausedTime;

   synchronized (lock) {
    // The state is checked again after every wake-up, and each wait's length is added to the
    // paused total.
    while (state.equals("paused")) {
     try {
      long startPause = System.currentTimeMillis();
      lock.wait();
      paused += System.currentTimeMillis() - startPause;

     }
     catch (InterruptedException e) {
      e.printStackTrace();
     }
    }
   }
   pausedTime = paused;

   try {
    // now is a final local, so the posted Runnable uses this tick's value even if it runs later.
    final long now = System.currentTimeMillis() - startTime;
    handler.post(new Runnable() {
     public void run() {
      // Elapsed time is the total since the start minus the paused total: now 65000 with 5000
      // paused gives 60000, shown as "00:01:00".
      elapsedTime = now - pausedTime;
      String time = formatElapsed(elapsedTime);

      if (!Main_ContentsActivity.autoConnectFlag) {
        if (running) {
          if (timeView != null) {
            Main_ContentsActivity.timerText.setText(time);
            timeView.setText(time);
          }
          PreferenceManager.getDefaultSharedPreferences(context).edit().putString("CounterTimer", time).apply();
        }
      }
      }
    });
    // The 10 ms sleep sets the tick rate; an interrupt is only printed and the loop goes on.
    Thread.sleep(10L);
   }
   catch (InterruptedException e) {
    e.printStackTrace();
   }
  }

  /** Stop timer thread **/
 }

 /**
  * Builds "0" + hours + ":" + mm + ":" + ss. 3725000 ms gives "01:02:05", and ten or more hours
  * keep the extra zero, as in "010:00:00".
  */
 public static String formatElapsed(long paramLong) {
  String str = "0";

  /** Get hours and set it **/
  str = str + Long.toString(paramLong / 3600000);
  paramLong %= 3600000;

  /** Get minutes and set it **/
  str = str + ":" + padMinutes(paramLong);
  paramLong %= 60000;

  /** Get seconds and set it **/
  str = str + ":" + padSeconds(paramLong);
  paramLong %= 1000;

  return str;
 }

 /**
  * Same as formatElapsed without the leading zero, so 3725000 ms gives "1:02:05".
  */
 public static String formatElapsedCompact(long paramLong) {
  String str = Long.toString(paramLong / 3600000);
  paramLong %= 3600000;
  str = str + ":" + padMinutes(paramLong);
  paramLong %= 60000;
  str = str + ":" + padSeconds(paramLong);
  return str;
 }

 public static String padMinutes(long l) {
  String s = "";
  // Expects the remainder below one hour; the cast to int happens before the division.
  l = (int) l / 60000;

  /** Add a "0" to minutes < 10 **/
  if (l < 10) {
   s += "0" + l;
  }
  /** Don't add a "0" to minutes >= 10 **/
  else {
   s += l;
  }

  return s;
 }

 public static String padSeconds(long l) {
  String s = "";
  /** Get seconds **/
  l = (int) l / 1000;
  /** Add a "0" to seconds < 10 **/
  if (l < 10) {
   s += "0" + l;
  }
  /** Don't add a "0" to seconds >= 10 **/
  else {
   s += l;
  }
  return s;
 }

 /**
  * The only way out of the paused wait. State is set before notifying so the woken loop sees
  * "started" and stops waiting.
  */
 public void resumeTimer() {
  state = "started";
  synchronized (lock) {
   lock.notifyAll();
  }
 }

}
