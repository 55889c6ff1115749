package com.zenvalia.vpnproxy.turbovpn;

import com.sun.net.httpserver.HttpServer;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.count.TimerStop;

import app.vpn.ui.BaseActivity;
import app.vpn.ui.PrefsHolder;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Shared test data and helpers: VPN Gate CSV lines, a local HTTP server standing as www.vpngate.net, waiting, cleanup. */
public class Fixtures {
    /** A server line whose config's remote is 127.0.0.1:port. */
    public static String line(String host, String ip, int ping, String country, String code, int port) {
        // The remote is a local port, so a connect attempt reaches a test listener or a closed
        // port, never a real server.
        String config = "remote 127.0.0.1 " + port + "\nproto tcp\n";
        // Fields follow the csv header: Score 100, Speed 1500000, 5 sessions, an empty Message,
        // then the base64 config as the 15th field.
        return host + "," + ip + ",100," + ping + ",1500000," + country + "," + code + ",5,1,1,1,2weeks,op,,"
                + Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8));
    }

    /** The file the app downloads: two header lines, the lines, then "*". */
    public static String csv(String... lines) {
        return "*vpn_servers\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,NumVpnSessions,Uptime,"
                + "TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\n"
                + String.join("\n", lines) + "\n*\n";
    }

    /** Serves body for every path on 127.0.0.1, points www.vpngate.net at it, counts requests in hits. */
    public static HttpServer serve(String body, AtomicInteger hits) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the mapping below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Each call replaces vpn.url.map, so only the most recently started server is mapped.
        System.setProperty("vpn.url.map", "https://www.vpngate.net/=http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Lets the app run in 100 ms steps until done holds (background threads and timers run on real time). */
    public static void until(AppDevice device, BooleanSupplier done) {
        // 600 steps of 100 ms give about a minute before failing.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            device.settle(100);
        }
        if (!done.getAsBoolean()) {
            // The screen's texts show where the app stopped.
            throw new AssertionError("timed out; screen: " + device.texts());
        }
    }

    /** Resets the main screen's and the VPN's process-wide state a previous test left. */
    public static void resetMainScreen() {
        // These statics outlive a test in the same process. Left set, they would carry one test's
        // server, prefs and timers into the next.
        BaseActivity.connectedServer = null;
        PrefsHolder.prefs = null;
        TimerStop.instance = null;
        Main_ContentsActivity.stopwatch = null;
        Main_ContentsActivity.autoConnectFlag = false;
        // Back to not connected, as a fresh process starts.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    /** Ends the services a test left running, so their threads post nothing into the next test. */
    public static void stopServices(AppDevice device) {
        // A null device means the test failed before launching, so there is nothing to stop.
        if (device != null) {
            device.services.values().forEach(c -> c.destroy());
            device.services.clear();
        }
    }
}
