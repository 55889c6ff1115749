// Stand-in for Fast Android Networking's request; not served on Maven Central.
// Real HTTP through HttpURLConnection; ANRequestQueue runs it on a background thread and every callback is posted
// to the main looper. System property vpn.url.map ("prefix=replacement[,prefix2=replacement2]")
// rewrites a URL that starts with a prefix before connecting.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import okhttp3.OkHttpClient;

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

public class ANRequest<T> {
    private static final String TAG = "Networking";

    public ResponseType mResponseType;
    public JSONArrayRequestListener mJSONArrayRequestListener;
    public DownloadProgressListener mDownloadProgressListener;
    public DownloadListener mDownloadListener;

    private final String url, body, tag, dirPath, fileName;
    private final OkHttpClient client;

    /** JSON POST request builder. */
    public static class PostRequestBuilder<T> {
        public String mStringBody;
        public String mTag;
        public Priority mPriority;
        final String url;

        public PostRequestBuilder(String url) {
            this.url = url;
        }
    }

    /** Download request builder. */
    public static class DownloadBuilder<T> {
        public String mTag;
        public Priority mPriority;
        public OkHttpClient mOkHttpClient;
        final String url, dirPath, fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    public ANRequest(PostRequestBuilder<T> builder) {
        url = builder.url;
        body = builder.mStringBody;
        tag = builder.mTag;
        dirPath = null;
        fileName = null;
        client = null;
    }

    public ANRequest(DownloadBuilder<T> builder) {
        url = builder.url;
        body = null;
        tag = builder.mTag;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
        client = builder.mOkHttpClient;
    }

    /** Runs the request on the calling thread (called by ANRequestQueue on a worker). */
    public void perform() {
        HttpURLConnection con = null;
        try {
            String target = mapUrl(url);
            // Connects through HttpURLConnection, not OkHttp as the library does; the builder's
            // OkHttpClient only lends its connect and read timeouts, with 10 seconds when none is
            // given.
            con = (HttpURLConnection) new URL(target).openConnection();
            con.setConnectTimeout(client != null ? client.connectTimeoutMillis() : 10_000);
            con.setReadTimeout(client != null ? client.readTimeoutMillis() : 10_000);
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
        main(() -> mJSONArrayRequestListener.onResponse(array));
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
        main(mDownloadListener::onDownloadComplete);
    }

    private void progress(long done, long total) {
        main(() -> mDownloadProgressListener.onProgress(done, total));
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
            // The library has no such rewrite; the first matching pair wins, so pair a=b turns a/x
            // into b/x, and pairs with nothing before '=' are skipped.
            if (url.startsWith(prefix)) return pair.substring(eq + 1).trim() + url.substring(prefix.length());
        }
        return url;
    }
}
