/*
 * Robolectric tests of choosing a server. They drive MainActivity and ser_act through the
 * AppDevice helper and check the country and server rows shown. They check that picking a row
 * changes the main screen's flag name and leaves BaseActivity.connectedServer on the chosen IP,
 * that back from the country list logs an "Ads" dismissal, and that ServerInfo survives a Parcel.
 * setUp clears static state and fills the shared ServerList with three servers. Only the third,
 * kr2, points at a local ServerSocket, so the test can accept the app's connection.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.ServersListActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.ser_act;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.ads.AdConfig;
import app.model.ServerInfo;
import app.model.ServerList;
import app.vpn.ui.BaseActivity;
import app.vpn.ui.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class ServerPickTest {
    final AppDevice device = new AppDevice().online(true).vpnPermission(true);
    final ServerList list = new ServerList(device.app);
    ServerSocket vpn;

    @Before
    public void setUp() throws Exception {
        BaseActivity.connectedServer = null;
        // Static holders outlive a single test, so both are cleared here and the prefs again in
        // tearDown. Otherwise one test's server or settings would reach the next.
        PrefsHolder.prefs = null;
        // a slow start may miss the 1 s check: then it only marks the server, no switch
        PrefsHolder.getPrefs().edit().putInt("automaticSwitchingSeconds", 1).putBoolean("automaticSwitching", false).commit();
        // Port 0 lets the system choose a free port, with a backlog of 5, bound to loopback only.
        // Its number is then handed to kr2 below.
        vpn = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // With this timeout, vpn.accept() in the first test throws after 5 s instead of blocking
        // the run forever if no connection comes.
        vpn.setSoTimeout(5000);
        list.insertServer(Fixtures.line("jp", "10.0.0.1", 9, "Japan", "JP", 1), 0);
        list.insertServer(Fixtures.line("kr1", "10.0.0.2", 20, "Korea", "KR", 1), 0);
        // The third value shows up in the row text, e.g. "kr1 (20 ms)". kr2 is the only server
        // given the listener's port; the others get port 1.
        list.insertServer(Fixtures.line("kr2", "10.0.0.3", 100, "Korea", "KR", vpn.getLocalPort()), 0);
    }

    @After
    public void tearDown() throws Exception {
        Fixtures.stopServices(device);
        PrefsHolder.prefs = null;
        vpn.close();
    }

    ListView list(String id) {
        return (ListView) device.find(id);
    }

    /**
     * Builds row i afresh from the adapter (null convertView) and returns its name and code as
     * "name/code".
     */
    String row(ListView view, int i) {
        android.view.View row = view.getAdapter().getView(i, null, view);
        return ((TextView) row.findViewById(R.id.countryName)).getText() + "/"
                + ((TextView) row.findViewById(R.id.countryCode)).getText();
    }

    void pick(String id, int i) {
        ListView view = list(id);
        // Passes the row view with i as both position and id, as a tap on that row would, then
        // lets the device settle before the caller reads the screen.
        view.performItemClick(view.getAdapter().getView(i, null, view), i, i);
        device.settle(300);
    }

    @Test
    public void pickCountryThenItsSecondServerConnectsMainToIt() throws Exception {
        device.open(new Intent(device.app, MainActivity.class));
        assertEquals("Japan", device.text("flag_name"));
        device.click("flag_image_1").top(ser_act.class);
        pick("homeCountryList", 1);
        // With no extra servers, country row 0 is Japan and row 1 Korea. Korea's first server row
        // is kr1 and its second is kr2.
        assertEquals("kr1 (20 ms)/KR", row(list("serversList"), 0));
        pick("serversList", 1);
        // The bottom of the stack is the MainActivity opened first; its flag name must now show
        // the picked country.
        MainActivity main = (MainActivity) device.stack.get(0).controller.get();
        assertEquals("South Korea", ((TextView) main.findViewById(R.id.flag_name)).getText().toString());
        // Blocks until something connects to kr2's port; after 5 s it throws
        // SocketTimeoutException.
        vpn.accept();
        Fixtures.until(device, () -> main.switchTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("10.0.0.3", BaseActivity.connectedServer.serverIp);
    }

    @Test
    public void countryRowNamedByCodeElseByItsOwnName() {
        list.insertServer(Fixtures.line("x", "10.0.0.4", 5, "Atlantis", "XX", 1), 0);
        list.insertServer(Fixtures.line("p", "10.0.0.5", 5, "Nippon", "PS", 1), 0);
        device.open(new Intent(device.app, ser_act.class));
        ListView view = list("homeCountryList");
        // The expected rows follow the servers' own names in sorted order (Atlantis, Japan, Korea,
        // Nippon), not the shown names. A known code shows its country's name; XX keeps
        // "Atlantis". PS shows an empty code.
        assertEquals("Atlantis/XX", row(view, 0));
        assertEquals("Japan/JP", row(view, 1));
        assertEquals("South Korea/KR", row(view, 2));
        assertEquals("Palestinian Territories/", row(view, 3));
    }

    @Test
    public void backOnCountryListGoesThroughInterstitialThenCloses() {
        AdConfig.loading = false;
        AdConfig.adUnitId = "inter";
        device.open(new Intent(device.app, MainActivity.class)).click("flag_image_1");
        // Reset after the click so that the back press itself is free to show the interstitial.
        AdConfig.shownOnce = false;
        AdConfig.cooldown = false;
        // Counts existing "Ads" logs so only those written by the back press are searched.
        int ads = ShadowLog.getLogsForTag("Ads").size();
        device.back();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().skip(ads).anyMatch(l -> l.msg.endsWith("over ser_act dismissed")));
        device.top(MainActivity.class);
        // Leaving the country list must not connect to any server.
        assertNull(BaseActivity.connectedServer);
    }

    @Test
    public void serverInfoSurvivesParcelWithSpeed() throws Exception {
        ServerInfo server = new ServerInfo("ip", "domain", "proto", "user", "pass", "Japan", "JP", "Tokyo", "config",
                "url", "path", "region", "cipher", "auth", "flag", 42, "name", 7, "note", 1.5, -2.5);
        // speed is not a constructor argument, so it is set apart to check that it is written too.
        server.speed = "1500000";
        Parcel parcel = Parcel.obtain();
        server.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; reading from the end would find no data.
        parcel.setDataPosition(0);
        ServerInfo back = ServerInfo.CREATOR.createFromParcel(parcel);
        // getFields() gives every public field, inherited ones included. Each non-static one must
        // be equal after the round trip; the field name is the failure message.
        for (Field field : ServerInfo.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertEquals(field.getName(), field.get(server), field.get(back));
            }
        }
    }
}
