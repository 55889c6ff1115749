/*
 * Lists the servers stored for one country. They are read from the inherited serverList by the
 * country_code extra, in ping order. Two parallel lists feed CountryListAdapter, a label and a
 * country code per row, and the same servers list goes to ServerSelectListener, so row i, label i
 * and server i all match.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import com.zenvalia.vpnproxy.turbovpn.R;

import app.model.ServerInfo;
import app.ui.adapter.CountryListAdapter;
import app.vpn.ui.BaseActivity;
import app.vpn.ui.ServerSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The servers of the country passed as "country_code"; a pick goes back through ServerSelectListener.
 */
public class ServersListActivity extends BaseActivity {
    public Animation backAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers_list);
        backAnimation = AnimationUtils.loadAnimation(this, R.anim.abv);
        List<ServerInfo> servers = serverList.getServersByCountry(getIntent().getStringExtra("country_code"));
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (ServerInfo si : servers) {
            // Label is the server domain followed by its ping and the ms string in parentheses.
            names.add(si.serverDomain + " (" + si.pingMs + " " + getString(R.string.ms) + ")");
            codes.add(si.countryCode);
        }
        ListView list = findViewById(R.id.serversList);
        list.setAdapter(new CountryListAdapter(this, names, codes));
        list.setOnItemClickListener(new ServerSelectListener(this, servers));
        // The back image plays the abv animation, then acts like the system back key.
        findViewById(R.id.img_back).setOnClickListener(v -> {
            v.startAnimation(backAnimation);
            onBackPressed();
        });
    }
}
