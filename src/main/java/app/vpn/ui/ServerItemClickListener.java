/*
 * Handles a tap on the ser_act server list. It plays the activity's fade animation on the tapped
 * row, takes the ServerInfo at the same index in serverList, and opens ServersListActivity with
 * that entry's country name and code, asking for a result under request code 200.
 */
package app.vpn.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.model.ServerInfo;

import com.zenvalia.vpnproxy.turbovpn.Activities.ServersListActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.ser_act;

public class ServerItemClickListener implements AdapterView.OnItemClickListener {

    public final ser_act activity;

    public ServerItemClickListener(ser_act activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        view.startAnimation(activity.fadeAnimation);
        // Uses the tap position directly as an index, so the list must show serverList in the same
        // order.
        ServerInfo serverInfo = activity.serverList.get(i);
        Intent intent = new Intent(activity.getApplicationContext(), ServersListActivity.class);
        intent.putExtra("country", serverInfo.countryName);
        intent.putExtra("country_code", serverInfo.countryCode);
        // The reply comes back to the activity's onActivityResult with request code 200.
        activity.startActivityForResult(intent, 200);
    }
}
