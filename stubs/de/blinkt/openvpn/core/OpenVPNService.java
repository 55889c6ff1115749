// Stand-in for OpenVPN for Android's OpenVPNService: instead of a tunnel device it holds a TCP connection
// to the profile's remote (retrying a failed connect as the engine does), reports status through VpnStatus and the
// bytes it moves as traffic broadcasts.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.ads.s82;
import de.blinkt.openvpn.VpnProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Locale;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVPNService extends VpnService {
    private static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Session current;

    private final IOpenVPNServiceInternal.Stub binder = new IOpenVPNServiceInternal.Stub() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stopVpn();
        }
    };

    /** One connection attempt: its socket and its thread. */
    private static final class Session {
        final VpnProfile profile;
        volatile Socket socket;
        Thread thread;
        long down, up;

        Session(VpnProfile profile) {
            this.profile = profile;
        }

        void close() {
            Socket s = socket;
            if (s != null) try { s.close(); } catch (IOException ignored) { }
            thread.interrupt();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (START_SERVICE.equals(intent.getAction())) return binder;
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (current != null) endSession(current, false);
        Session s = new Session(ProfileManager.getInstance(this).profiles.get(intent.getStringExtra("de.blinkt.openvpn.profileUUID")));
        current = s;
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        s.thread = new Thread(() -> run(s), "OpenVPN-standin");
        s.thread.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopVpn();
        super.onDestroy();
    }

    /** Ends the running session (main thread); returns whether there was one. */
    private boolean stopVpn() {
        if (current != null) {
            endSession(current, true);
            return true;
        }
        if (VpnStatus.isVPNActive()) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
        }
        return false;
    }

    /** Main thread: closes the session and, if it is still the current one, reports it ended. */
    private void endSession(Session s, boolean report) {
        s.close();
        if (s != current) return;
        current = null;
        if (report) {
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            stopSelf();
        }
    }

    /** Worker thread: connect, then move bytes once a second until closed. */
    private void run(Session s) {
        byte[] buf = new byte[4096];
        try {
            Socket socket;
            while (true) {
                socket = new Socket();
                s.socket = socket;
                try {
                    // Always plain TCP, since proto is never read; the engine follows the config's
                    // proto, which defaults to UDP.
                    socket.connect(new InetSocketAddress(s.profile.host, s.profile.port), 5000);
                    break;
                } catch (IOException e) {
                    socket.close();
                    // As the engine (default connect-retry): a failed connect is reported and retried until stopped.
                    if (s != current) throw e;
                    VpnStatus.logException(e);
                    main.post(() -> {
                        if (s == current) VpnStatus.updateStateString("RECONNECTING", "connection failed", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
                    });
                    Thread.sleep(1000);
                }
            }
            socket.setSoTimeout(200);
            String ip = socket.getInetAddress().getHostAddress();
            main.post(() -> {
                if (s == current) VpnStatus.updateStateString("CONNECTED", "SUCCESS," + ip, 0, ConnectionStatus.LEVEL_CONNECTED);
            });
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            long seq = 0;
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(1000);
                // One keepalive frame, length-prefixed as OpenVPN frames its TCP stream: 2-byte length + 8-byte counter.
                byte[] frame = new byte[10];
                frame[1] = 8;
                seq++;
                for (int i = 0; i < 8; i++) frame[2 + i] = (byte) (seq >>> (56 - 8 * i));
                out.write(frame);
                out.flush();
                // Counts only this stub's keepalive and reply bytes, not device traffic through a
                // tunnel.
                long up = frame.length, down = 0;
                try {
                    int n = in.read(buf);
                    if (n < 0) break; // remote closed the connection
                    down += n;
                    while (in.available() > 0 && (n = in.read(buf)) > 0) down += n;
                } catch (SocketTimeoutException ignored) {
                }
                long d0 = down, u0 = up;
                main.post(() -> traffic(s, d0, u0));
            }
        } catch (IOException | InterruptedException e) {
            if (s == current) VpnStatus.logException(e);
        }
        main.post(() -> endSession(s, true));
    }

    /** Main thread: adds the bytes to the totals and broadcasts traffic_action. */
    private void traffic(Session s, long down, long up) {
        if (s != current) return;
        s.down += down;
        s.up += up;
        s82.d_4 += down;
        s82.e_3 += up;
        Intent intent = new Intent("traffic_action");
        intent.setPackage(getPackageName());
        intent.putExtra("download_session", bytes(s.down));
        intent.putExtra("upload_session", bytes(s.up));
        sendBroadcast(intent);
    }

    private static String bytes(long n) {
        if (n < 1000) return n + " B";
        String[] units = {"kB", "MB", "GB", "TB"};
        double v = n;
        int u = -1;
        while (v >= 1000 && u < units.length - 1) {
            v /= 1000;
            u++;
        }
        return String.format(Locale.US, "%.1f %s", v, units[u]);
    }
}
