/*
 * Covers the main screen's extra features: the exit dialog, the drawer's actions, the server
 * details panel with its city lookup, and the saved stopwatch and traffic totals. Each test stores
 * one server whose config points at a local listener, so no real VPN server is needed. The test
 * also stamps "lastopen" with the current hour, so Next_start does not download a server list. The
 * helper fromStart follows the launch path up to MainActivity, and tearDown ends the services left
 * running before it closes the listener.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.conn_screen;
import com.zenvalia.vpnproxy.turbovpn.Activities.count.TimerStop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import app.model.ServerList;
import com.google.android.gms.internal.ads.s82;

/** The main screen's exit dialog, drawer, server details with the city lookup, saved timer and traffic totals. */
@RunWith(RobolectricTestRunner.class)
public class MainExtrasTest {
    /**
     * These are the default preferences of Robolectric's application, the same store the app
     * reads, so writes here take effect before launch.
     */
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    ServerSocket vpn;
    AppDevice device;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and that port is written into the stored
        // server's config.
        vpn = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Fixtures.resetMainScreen();
        // The flag is static, so it must be cleared or the exit test could pass on a value left by
        // an earlier test.
        Splash_LoadingActivity.exitRequested = false;
        new ServerList(RuntimeEnvironment.getApplication())
                .insertServer(Fixtures.line("vpn7.example", "10.0.0.7", 12, "Japan", "JP", vpn.getLocalPort()), 0);
        // "lastopen" set to hours since 1970 makes the hour check treat the list as already
        // downloaded this hour.
        prefs.edit().putInt("lastopen", ServerListTest.hour()).putInt("automaticSwitchingSeconds", 1)
                .putBoolean("automaticSwitching", false).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Services go first, so their threads post nothing after the listener is gone.
        Fixtures.stopServices(device);
        vpn.close();
    }

    /**
     * Launches, taps next_btn on Next_start and returns MainActivity, which must then be on top.
     */
    MainActivity fromStart() {
        device = new AppDevice().online(true).vpnPermission(false).launch().settle(500);
        device.click("next_btn");
        return device.top(MainActivity.class);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void exitDialogCancelRateAndExit() {
        MainActivity main = fromStart();
        // Back on the main screen opens the exit dialog; cancel has to remove it, so find returns
        // null.
        device.back().click("cancel");
        assertNull(device.find("cancel"));
        device.back().click("rating");
        // The rating button's intent is recorded in device.external instead of opening a store.
        assertEquals("market://details?id=com.zenvalia.vpnproxy.turbovpn", device.external.get(0).getDataString());
        assertNull(device.find("rating"));
        // Exit finishes MainActivity and raises the static flag the splash screen reads.
        device.back().click("exit");
        assertTrue(main.isFinishing());
        assertTrue(Splash_LoadingActivity.exitRequested);
    }

    @Test
    public void drawerActions() {
        MainActivity main = fromStart();
        device.click("category");
        // 8388611 is the value of Gravity.START, the side the drawer opens from.
        assertTrue(main.mDrawerLayout.isDrawerOpen(8388611));
        // The drawer is reopened with category before each item; the three intents are then
        // recorded in order: rating, share, privacy policy.
        device.click("star").click("category").click("linear_share").click("category").click("Privacy_policy");
        assertEquals("market://details?id=com.zenvalia.vpnproxy.turbovpn", device.external.get(0).getDataString());
        assertTrue(device.external.get(1).getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
        assertEquals("http://privacy-policy.example/", device.external.get(2).getDataString());
        device.click("category").click("setting");
        assertFalse(main.mDrawerLayout.isDrawerOpen(8388611));
        // Back while the drawer is open closes the drawer and does not open the exit dialog.
        device.click("category").back();
        assertFalse(main.mDrawerLayout.isDrawerOpen(8388611));
        assertNull(device.find("cancel"));
    }

    @Test
    public void detailsPanelShowsTheServerAndItsLookedUpCity() throws Exception {
        // Gathers every request body, so the test can check which host the app asked about.
        StringBuilder asked = new StringBuilder();
        HttpServer ipInfo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ipInfo.createContext("/", exchange -> {
            asked.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The reply is a JSON array of one object, keyed by the queried host.
            byte[] body = "[{\"query\":\"vpn7.example\",\"city\":\"Osaka\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        ipInfo.start();
        // This replaces any earlier mapping, so only ip-api.com is redirected in this test.
        System.setProperty("vpn.url.map", "http://ip-api.com/=http://127.0.0.1:" + ipInfo.getAddress().getPort() + "/");
        try {
            device = new AppDevice().online(true).vpnPermission(false).launch().settle(500);
            device.top(Next_start.class).connectToServer();
            device.settle(300);
            // Index 1 is MainActivity, just above Next_start, even if other screens open on top of
            // it later.
            MainActivity main = (MainActivity) device.stack.get(1).controller.get();
            Fixtures.until(device, () -> text(main, R.id.serverCity).equals("Osaka"));
            assertTrue(asked.toString().contains("\"query\":\"vpn7.example\""));
            assertEquals("Japan", text(main, R.id.serverCountry));
            assertEquals("10.0.0.7", text(main, R.id.serverIP));
            // Sessions 5 and ping 12 come from the server line: Fixtures.line writes 5 sessions,
            // and the ping given here is 12.
            assertEquals("5", text(main, R.id.serverSessions));
            assertEquals("12 ms", text(main, R.id.serverPing));
            assertEquals("1.431 Mbps", text(main, R.id.serverSpeed));
        } finally {
            ipInfo.stop(0);
        }
    }

    @Test
    public void leavingSavesTimerAndTrafficTotalsTimerStopCountsAndReturnAddsTimeAway() {
        // The s82 fields are set as they stand; with them set this way, uploaded_data must reach
        // at least 77 and downloaded_data must stay at 5.
        s82.d_4 = 0;
        s82.e_3 = 77;
        prefs.edit().putLong("downloaded_data", 5).commit();
        MainActivity main = fromStart();
        device.click("connect_btn");
        Fixtures.until(device, () -> device.top() instanceof conn_screen);
        assertTrue(prefs.getLong("uploaded_data", 0) >= 77);
        assertEquals(5, prefs.getLong("downloaded_data", 0));
        SharedPreferences saved = main.getSharedPreferences("stopwatch", 0);
        assertEquals("started", saved.getString("rememberedState", ""));
        // Zero-padded "HH:MM:SS" strings sort as text in time order, so compareTo works as a time
        // comparison.
        Fixtures.until(device, () -> prefs.getString("CounterTimer", "").compareTo("00:00:02") >= 0);
        // Moves the saved closing moment back by 3,600,000 ms, one hour, so returning to the
        // screen must add that hour to the timer.
        saved.edit().putString("closingMoment", Long.toString(System.currentTimeMillis() - 3_600_000)).commit();
        device.back();
        Fixtures.until(device, () -> text(main, R.id.tv_timer).startsWith("01:00:"));
        // After the return, TimerStop's static instance and its service must both be gone.
        assertNull(TimerStop.instance);
        assertNull(device.service(TimerStop.class));
    }
}
