// Stand-in for the networking library's request (obfuscated name as the app calls it); not served on Maven Central.
// Real HTTP through HttpURLConnection; i.c.f.a runs it on a background thread and every callback is
// posted to the main looper. System property vpn.url.map ("prefix=replacement[,prefix2=replacement2]")
// rewrites a URL that starts with a prefix before connecting.
package i.c.a;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class e<T> {
    private static final String TAG = "Networking";

    public j_2 g;             // response type
    public i.c.e.e z;         // JSON array listener
    public i.c.e.d F;         // download progress
    public i.c.e.c H;         // download complete

    private final String url, body, tag, dirPath, fileName;
    private final n.c0 client;

    /** JSON POST request builder. */
    public static class f<T> {
        public String e;      // body
        public String d;      // tag
        public i_2 a;
        final String url;

        public f(String url) {
            this.url = url;
        }
    }

    /** Download request builder. */
    public static class e_2<T> {
        public String c;      // tag
        public i_2 a;
        public n.c0 j;        // client (timeouts)
        final String url, dirPath, fileName;

        public e_2(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    public e(f<T> builder) {
        url = builder.url;
        body = builder.e;
        tag = builder.d;
        dirPath = null;
        fileName = null;
        client = null;
    }

    public e(e_2<T> builder) {
        url = builder.url;
        body = null;
        tag = builder.c;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        client = builder.j;
    }

    /** Runs the request on the calling thread (called by i.c.f.a on a worker). */
    public void perform() {
        HttpURLConnection con = null;
        try {
            String target = mapUrl(url);
            con = (HttpURLConnection) new URL(target).openConnection();
            con.setConnectTimeout(client != null ? client.connectTimeoutMillis : 10_000);
            con.setReadTimeout(client != null ? client.readTimeoutMillis : 10_000);
            if (dirPath == null) {
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Content-Type", "application/json");
                con.setRequestProperty("Accept", "application/json");
                try (OutputStream out = con.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = con.getResponseCode();
            if (status >= 400) throw new IOException("HTTP " + status + " from " + target);
            if (dirPath == null) readJson(con); else download(con);
        } catch (Exception ex) {
            Log.e(TAG, "request " + tag + " (" + url + ") failed", ex);
        } finally {
            if (con != null) con.disconnect();
        }
    }

    private void readJson(HttpURLConnection con) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = con.getInputStream()) {
            in.transferTo(buf);
        }
        JSONArray array = new JSONArray(buf.toString(StandardCharsets.UTF_8.name()));
        main(() -> z.a(array));
    }

    private void download(HttpURLConnection con) throws Exception {
        File dir = new File(dirPath);
        dir.mkdirs();
        long total = con.getContentLengthLong();
        long done = 0, reported = -1;
        try (InputStream in = con.getInputStream();
             OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                if (done - reported >= 64 * 1024) {
                    progress(done, total);
                    reported = done;
                }
            }
        }
        if (done != reported) progress(done, total);
        main(H::a);
    }

    private void progress(long done, long total) {
        main(() -> F.a(done, total));
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String mapUrl(String url) {
        String spec = System.getProperty("vpn.url.map", "");
        for (String pair : spec.split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String prefix = pair.substring(0, eq).trim();
            if (url.startsWith(prefix)) return pair.substring(eq + 1).trim() + url.substring(prefix.length());
        }
        return url;
    }
}
