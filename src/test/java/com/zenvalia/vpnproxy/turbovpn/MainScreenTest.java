/*
 * Drives MainActivity against a local TCP listener that stands in as the VPN server. Stored server
 * lines point their configs at the listener's port. Each test opens MainActivity directly with
 * openMain, skipping the splash screen and Next_start. The tests then check the connect button
 * image, the status text, the timer and the traffic counters, the summary screens, what happens
 * with a broken config, and switching to another server when the first cannot be reached. setUp
 * clears the static state left by earlier tests; tearDown stops the services before closing the
 * listener.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.conn_screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Base64;
import java.util.Collections;

import app.model.ServerList;
import app.vpn.ui.BaseActivity;
import app.vpn.ui.PrefsHolder;
import de.blinkt.openvpn.core.VpnStatus;

/** The main screen against a local TCP listener standing as the VPN server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    ServerSocket vpn;
    AppDevice device;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        vpn = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Fixtures.resetMainScreen();
        // A one-second switching timeout keeps the failover test short.
        PrefsHolder.getPrefs().edit().putInt("automaticSwitchingSeconds", 1).commit();
    }

    @After
    public void tearDown() throws Exception {
        Fixtures.stopServices(device);
        vpn.close();
    }

    /**
     * Every line is stored before MainActivity opens, so the screen's server list already holds
     * them.
     */
    void openMain(String... lines) {
        for (String line : lines) {
            new ServerList(RuntimeEnvironment.getApplication()).insertServer(line, 0);
        }
        device = new AppDevice().online(true).vpnPermission(false).open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main = device.top(MainActivity.class);
    }

    String jp(String ip, int ping, int port) {
        return Fixtures.line("jp", ip, ping, "Japan", "JP", port);
    }

    /**
     * Gives the resource id the button's drawable was made from, so the connected and disconnected
     * states can be told apart by image.
     */
    int button() {
        return shadowOf(((ImageView) main.findViewById(R.id.connect_btn)).getDrawable()).getCreatedFromResId();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns once the conn_screen summary is on top, which happens only after the connection
     * comes up.
     */
    void connect() {
        openMain(jp("10.0.0.1", 10, vpn.getLocalPort()));
        device.click("connect_btn");
        Fixtures.until(device, () -> device.top() instanceof conn_screen);
    }

    @Test
    public void connectShowsConnectedCountsTimeAndOpensSummaryOnce() {
        connect();
        // The first recorded external intent is the system's VPN confirmation request.
        assertEquals("android.net.vpn.action.CONFIRM", device.external.get(0).getAction());
        assertTrue(VpnStatus.isVPNActive());
        assertEquals(R.drawable.conn_figma, button());
        assertEquals("Connected", text(R.id.connection_state));
        Intent summary = device.top().getIntent();
        assertEquals("Japan", summary.getStringExtra("contryname"));
        assertEquals("10.0.0.1", summary.getStringExtra("ipadress"));
        assertTrue(summary.hasExtra("Downlodetext") && summary.hasExtra("Uplodetext"));
        assertEquals(R.drawable.jp, summary.getIntExtra("flaglocation", 0));
        device.back();
        device.top(MainActivity.class);
        Fixtures.until(device, () -> text(R.id.tv_timer).compareTo("00:00:02") >= 0);
        // The upload counter must show a non-zero byte count, for example "120 B" and not "0 B".
        Fixtures.until(device, () -> text(R.id.txt_out_bytes).endsWith(" B") && !text(R.id.txt_out_bytes).equals("0 B"));
        // The status keeps updating after the summary opens, yet conn_screen must be opened
        // exactly once.
        assertEquals(1, Collections.frequency(device.opened, "conn_screen"));
    }

    @Test
    public void configWithoutRemoteShowsLoadError() {
        String line = jp("10.0.0.1", 10, 1);
        // Keeps everything up to the last comma and swaps only the Base64 config for one with no
        // remote line.
        openMain(line.substring(0, line.lastIndexOf(',') + 1) + Base64.getEncoder().encodeToString("proto tcp\n".getBytes()));
        device.click("connect_btn").settle(500);
        assertEquals(main.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
        // A config that fails to load must start nothing: no permission request and no service.
        assertTrue(device.external.isEmpty());
        assertTrue(device.services.isEmpty());
    }

    @Test
    public void disconnectDialogNoKeepsTheVpnYesStopsItAndOpensSummary() {
        connect();
        device.back();
        // Tapping the button while connected opens the disconnect dialog, and by then the service
        // is bound.
        device.click("connect_btn");
        assertNotNull(main.vpnService);
        device.click("txt_no");
        assertNull(device.find("txt_no"));
        assertTrue(VpnStatus.isVPNActive());
        String up = text(R.id.txt_out_bytes);
        // After choosing No, the upload counter still changes, which shows traffic is still being
        // counted.
        Fixtures.until(device, () -> !text(R.id.txt_out_bytes).equals(up));
        device.click("connect_btn").click("txt_yes");
        Fixtures.until(device, () -> !VpnStatus.isVPNActive());
        // Disconnecting resets the timer to zero and opens Dissconnect_activity with the server's
        // details.
        assertEquals("00:00:00", text(R.id.tv_timer));
        Intent summary = device.top(Dissconnect_activity.class).getIntent();
        assertEquals("Japan", summary.getStringExtra("contryname"));
        assertEquals("10.0.0.1", summary.getStringExtra("ipadress"));
        device.back();
        device.top(MainActivity.class);
        assertEquals(R.drawable.diss_figma, button());
    }

    @Test
    public void serverNotConnectedInTimeIsMarkedFailedAndTheNextOneConnects() throws Exception {
        // The socket is closed right after binding, so connections to its port should be refused;
        // its ping of 5 beats 50, so this server is tried first.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        openMain(jp("10.0.0.1", 5, closed.getLocalPort()), jp("10.0.0.2", 50, vpn.getLocalPort()));
        device.click("connect_btn");
        Fixtures.until(device, () -> device.top() instanceof conn_screen);
        assertEquals("10.0.0.2", BaseActivity.connectedServer.serverIp);
        // The first server has been marked failed, so the lowest-ping choice now falls on the
        // second one.
        assertEquals("10.0.0.2", BaseActivity.serverList.selectServer(null).serverIp);
        assertEquals("Connected", text(R.id.connection_state));
    }
}
