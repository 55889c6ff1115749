package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import app.model.ServerList;
import app.vpn.ui.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    // Pings 100, 9, 20: ordered as text, "100" would come first.
    static final String JP1 = Fixtures.line("alpha", "10.0.0.1", 100, "Japan", "JP", 1);
    static final String JP2 = Fixtures.line("beta", "10.0.0.2", 9, "Japan", "JP", 1);
    static final String KR = Fixtures.line("gamma", "10.0.0.3", 20, "Korea", "KR", 1);
    /**
     * Only three fields, so the store must skip this line.
     */
    static final String BROKEN = "broken,10.0.0.9,100";
    final AtomicInteger hits = new AtomicInteger();
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    HttpServer server;
    AppDevice device;

    @Before
    public void setUp() throws Exception {
        // the app reads the wall clock's hour: keep clear of an hour's end
        while (System.currentTimeMillis() % 3_600_000 > 3_585_000) {
            // Inside the last 15 seconds of an hour (past 3,585,000 of 3,600,000 ms), the test
            // waits in 500 ms steps until the next hour starts.
            Thread.sleep(500);
        }
        BaseActivity.connectedServer = null;
        // The served file puts BROKEN between valid lines, so parsing must carry on past it.
        server = Fixtures.serve(Fixtures.csv(JP1, BROKEN, JP2, KR), hits);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The hour as the app records it: hours since 1970. */
    static int hour() {
        // Milliseconds divided by 3,600,000 and cut to an int; 7,200,000 ms gives hour 2.
        return (int) (new Date().getTime() / 3600000);
    }

    /** Launches to Next_start; downloadedThisHour as the hour check would find it. */
    Next_start nextStart(boolean online, boolean downloadedThisHour) {
        if (downloadedThisHour) {
            // Storing KR and stamping "lastopen" with this hour is what the hour check reads as
            // already downloaded.
            new ServerList(app).insertServer(KR, 0);
            prefs.edit().putInt("lastopen", hour()).commit();
        }
        device = new AppDevice().online(online).launch().settle(500);
        return device.top(Next_start.class);
    }

    String comments(Next_start next) {
        return next.comments.getText().toString();
    }

    @Test
    public void nextDownloadsParsesStoresAndOpensMain() {
        Next_start next = nextStart(true, false);
        device.click("next_btn");
        Fixtures.until(device, () -> device.top() instanceof MainActivity);
        device.settle(1000);
        // Exactly one request: the click downloads once and nothing repeats it while MainActivity
        // opens.
        assertEquals(1, hits.get());
        assertEquals(next.getString(R.string.successfully_loaded), comments(next));
        assertEquals(100, next.progressBar.getProgress());
        // Three rows, for JP1, JP2 and KR; the broken line is not stored.
        assertEquals(3, DatabaseUtils.queryNumEntries(BaseActivity.serverList.getReadableDatabase(), ServerList.TABLE));
        assertEquals(hour(), prefs.getInt("lastopen", -1));
        assertEquals(1, Collections.frequency(device.opened, "MainActivity"));
        device.top(MainActivity.class);
        assertEquals("Japan", device.text("flag_name"));
    }

    @Test
    public void downloadedThisHourOpensMainWithoutDownloading() {
        Next_start next = nextStart(true, true);
        device.click("next_btn");
        device.top(MainActivity.class);
        // No download, so the progress bar is never shown and the server gets no hits.
        assertEquals(View.GONE, next.progressBar.getVisibility());
        assertEquals(0, hits.get());
    }

    @Test
    public void offlineDialogRetryToastsUntilOnline() {
        nextStart(false, true);
        device.click("next_btn");
        assertTrue(device.find("click").isShown());
        device.click("click");
        // The toast text is matched exactly as the app spells it.
        assertEquals("Please Chack Internet Connection  !!", ShadowToast.getTextOfLatestToast());
        device.top(Next_start.class);
        // Once the device is online, the same retry button leads on to MainActivity.
        device.online(true).click("click");
        device.top(MainActivity.class);
    }

    @Test
    public void fileThatCannotBeOpenedOrParsedShowsItsError() {
        Next_start next = nextStart(true, false);
        // the download lands, but the store can't take the lines
        BaseActivity.serverList.getWritableDatabase().execSQL("DROP TABLE " + ServerList.TABLE);
        device.click("next_btn");
        Fixtures.until(device, () -> comments(next).equals(next.getString(R.string.csv_file_error_parsing)));
        device.settle(1000);
        assertFalse(device.opened.contains("MainActivity"));
        // A file name that does not exist gives the separate "cannot open" error text.
        Next_start.loadServersFromCsv(next, "missing.csv");
        device.settle(100);
        assertEquals(next.getString(R.string.csv_file_error), comments(next));
    }

    @Test
    public void storeSkipsShortLinesAndSelectsLowestPingNotFailed() {
        ServerList list = new ServerList(app);
        // The "*" end marker goes in too, and the store must skip it along with BROKEN.
        for (String line : new String[]{JP1, BROKEN, JP2, KR, "*"}) {
            list.insertServer(line, 0);
        }
        assertEquals(2, list.getServersByCountry("JP").size());
        // getServers gives one server per country, ordered by ping as a number: beta (9) for JP,
        // then gamma (20) for KR; sorted as text, alpha's "100" would come first.
        assertEquals("beta", list.getServers().get(0).serverDomain);
        assertEquals("gamma", list.getServers().get(1).serverDomain);
        assertEquals(2, list.getServers().size());
        assertEquals("10.0.0.2", list.selectServer(null).serverIp);
        assertEquals("10.0.0.3", list.selectServer("KR").serverIp);
        // A server marked failed is no longer chosen, either with no country or for its own
        // country.
        list.markFailed("10.0.0.2");
        assertEquals("10.0.0.3", list.selectServer(null).serverIp);
        assertEquals("10.0.0.1", list.selectServer("JP").serverIp);
        list.markFailed("10.0.0.3");
        // null when every server in the country has failed.
        assertNull(list.selectServer("KR"));
        // refresh clears the failed marks, so beta, with the lowest ping, is chosen again.
        list.refresh();
        assertEquals("10.0.0.2", list.selectServer(null).serverIp);
    }
}
