/*
 * Handles the confirm click of the disconnect dialog. It stops the OpenVPN service through the
 * activity's bound interface and logs analytics events. It also resets the shared stopwatch, the
 * timer text and the connection widgets held in static fields of Main_ContentsActivity. When
 * BaseActivity.connectedServer is set, it shows that server's flag and name and opens
 * Dissconnect_activity with the traffic totals, country, IP and flag; otherwise it asks the
 * activity to pick a server. The dialog is dismissed at the end in both cases.
 */
package app.vpn.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.count.TimerStop;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;
import com.zenvalia.vpnproxy.turbovpn.R;

import app.ui.timer.CountdownTimer;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class DisconnectClickListener implements View.OnClickListener {
    public final Main_ContentsActivity activity;
    public final TextView statusText;
    public final Dialog dialog;

    public DisconnectClickListener(Main_ContentsActivity activity, TextView statusText, final Dialog dialog) {
        this.activity = activity;
        this.statusText = statusText;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        statusText.startAnimation(activity.clickAnimation);
        Toast.makeText(activity,"Server Disconnected",Toast.LENGTH_SHORT).show();
        Log.e(">>>>supervpn event","vpn_Disconnected_1");
        MyApplication.firebaseAnalytics.logEvent("vpn_Disconnected_1", MyApplication.analyticsBundle);
        activity.loadingView.setVisibility(View.GONE);
        Main_ContentsActivity.isRunning = true;
        Main_ContentsActivity.autoConnectFlag = true;
        // Marks the saved connected profile as disconnected before the service itself is told to
        // stop.
        ProfileManager.setConntectedVpnProfileDisconnected(activity);
        IOpenVPNServiceInternal vpnService = activity.vpnService;
        // vpnService is null when the activity is not bound to the service, and then only the UI
        // and flags are reset. A RemoteException from the service process is written to the VPN
        // log instead of being thrown, so the reset below still runs.
        if (vpnService != null) {
            try {
                vpnService.stopVPN(false);
            } catch (RemoteException e) {
                VpnStatus.logException(e);
            }
        }
        Log.e("vvvvvvvvvvvvvv", "timer1..." + Main_ContentsActivity.stopwatch);
        MainActivity.vpnStopped = true;
        MainActivity.timerStopped = true;
        // The stopped stopwatch is replaced by a fresh CountdownTimer starting at 0 and its saved
        // prefs are cleared, so the next connection counts from zero instead of resuming.
        if (Main_ContentsActivity.stopwatch != null) {
            Main_ContentsActivity.stopwatch.running = false;
            Main_ContentsActivity.stopwatch.stop();
            Main_ContentsActivity.stopwatch = null;
            Main_ContentsActivity.stopwatch = new CountdownTimer(Main_ContentsActivity.uiHandler, Main_ContentsActivity.timerText, 0, activity);
            activity.clearStopwatchPrefs();
        }
        Main_ContentsActivity.timerText.setText("00:00:00");
        if (TimerStop.instance != null) {
            TimerStop.instance.stopTimer();
        }

        // Shows the disconnected button image; the branch below switches it to the connect image
        // when a last server is known.
        Main_ContentsActivity.connectButton.setImageResource(R.drawable.diss_figma);
        Main_ContentsActivity.connectionStateText.setText(R.string.disconnected);

        Log.e("vvvvvvvvv-vvvvv","txt_in_bytes."+ Main_ContentsActivity.downloadText.getText().toString());
        Log.e("vvvvvvvvvvvvvv","txt_out_bytes.."+ Main_ContentsActivity.uploadText.getText().toString());

        if (BaseActivity.connectedServer != null) {
            activity.currentServer = BaseActivity.connectedServer;
            // Flag drawables are looked up by lower-case country code; "do" can't be a resource
            // name because it is a Java keyword, so that code maps to "dom".
            String server_name_small = activity.currentServer.countryCode.toLowerCase();
            if (server_name_small.equals("do")) {
                server_name_small = "dom";
            }
            Main_ContentsActivity.connectButton.setImageResource(R.drawable.conn_figma);

            // getIdentifier returns 0 when no drawable has that name.
            activity.flagImage.setImageResource(activity.getResources().getIdentifier(server_name_small, "drawable", activity.getPackageName()));
            // Prefers the localized name from countryNames and falls back to the server's own
            // countryName when the map has no entry.
            activity.flagNameText.setText(activity.countryNames.get(activity.currentServer.countryCode) != null ? activity.countryNames.get(activity.currentServer.countryCode) : activity.currentServer.countryName);
            // The summary screen gets the traffic texts as CharSequence extras, plus the country
            // name, the server IP and the flag's resource id.
            Intent dis = new Intent(activity, Dissconnect_activity.class);
            dis.putExtra("Downlodetext", Main_ContentsActivity.downloadText.getText());
            dis.putExtra("Uplodetext", Main_ContentsActivity.uploadText.getText());
            dis.putExtra("contryname",activity.countryNames.get(activity.currentServer.countryCode) != null ? activity.countryNames.get(activity.currentServer.countryCode) : activity.currentServer.countryName);
            dis.putExtra("ipadress", activity.currentServer.serverIp);
            dis.putExtra("flaglocation", activity.getResources().getIdentifier(server_name_small, "drawable", activity.getPackageName()));
            activity.startActivity(dis);


        } else {
            // With no last server, the activity's pickServer supplies currentServer instead.
            activity.currentServer = activity.pickServer();
        }
        dialog.dismiss();
        Toast.makeText(activity, "Server Disconnected", Toast.LENGTH_SHORT).show();
        Log.e(">>>>supervpn event","vpn_Disconnected_2");
        MyApplication.firebaseAnalytics.logEvent("vpn_Disconnected_2", MyApplication.analyticsBundle);
        dialog.dismiss();
        Main_ContentsActivity.timerText.setText("00:00:00");
    }
}
