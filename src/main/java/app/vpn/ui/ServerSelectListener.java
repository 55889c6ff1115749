/*
 * Handles a tap on a server row. It turns off auto-connect, stops and resets the shared stopwatch
 * and its saved state, then returns the chosen ServerInfo to the caller as the activity result and
 * finishes the list screen.
 */
package app.vpn.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.ServersListActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.count.TimerStop;

import app.model.ServerInfo;
import app.ui.timer.CountdownTimer;

import java.util.List;

public class ServerSelectListener implements AdapterView.OnItemClickListener {
    public final ServersListActivity activity;
    /**
     * Raw list whose elements are cast to ServerInfo by row position.
     */
    public final List servers;

    public ServerSelectListener(ServersListActivity activity, List servers) {
        this.activity = activity;
        this.servers = servers;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Main_ContentsActivity.autoConnectFlag = false;
        view.startAnimation(activity.backAnimation);
        // A fresh CountdownTimer starting at 0 replaces the stopped one, so the next connection
        // counts from zero.
        if (Main_ContentsActivity.stopwatch != null) {
            Main_ContentsActivity.stopwatch.running = false;
            Main_ContentsActivity.stopwatch.stop();
            Main_ContentsActivity.stopwatch = null;
            Main_ContentsActivity.stopwatch = new CountdownTimer(Main_ContentsActivity.uiHandler, Main_ContentsActivity.timerText, 0, activity);
        }
        // timerText is a static view owned by the main screen and may not be set; any exception
        // here is printed and the reset continues.
        try {
            Main_ContentsActivity.timerText.setText("00:00:00");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TimerStop.instance != null) {
            TimerStop.instance.stopTimer();
        }
        // Clearing through the stopwatch editor drops the saved timer state so it is not restored
        // later.
        Main_ContentsActivity.stopwatchEditor.clear();
        Main_ContentsActivity.stopwatchEditor.apply();
        try {
            Main_ContentsActivity.timerText.setText("00:00:00");
        } catch ( Exception e) {
            e.printStackTrace();
        }
        if (TimerStop.instance != null) {
            TimerStop.instance.stopTimer();
        }

        Log.e("vvvvvvvvvvvv","onItemClick .   serverListAdapter." +((ServerInfo) servers.get(i)).serverDomain);

        Intent intent = new Intent(activity, MainActivity.class);
        // The extra's key is the canonical name of the ServerInfo class.
        intent.putExtra(ServerInfo.class.getCanonicalName(), ((ServerInfo) servers.get(i)));
        // The intent is only handed back as the result; MainActivity is not started by it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
