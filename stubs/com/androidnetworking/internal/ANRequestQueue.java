// Stand-in for Fast Android Networking's request queue; not served on Maven Central.
package com.androidnetworking.internal;

import com.androidnetworking.common.ANRequest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequestQueue {
    private static ANRequestQueue instance;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "net-request");
        t.setDaemon(true);
        return t;
    });

    public static synchronized ANRequestQueue getInstance() {
        if (instance == null) instance = new ANRequestQueue();
        return instance;
    }

    /** Runs the request on a background thread; its listeners are called on the main looper. */
    public void addRequest(ANRequest<?> request) {
        workers.execute(request::perform);
    }
}
