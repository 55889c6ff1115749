// Stand-in for the networking library's request queue (obfuscated name as the app calls it); not served on Maven Central.
package i.c.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a {
    private static a instance;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "net-request");
        t.setDaemon(true);
        return t;
    });

    public static synchronized a b() {
        if (instance == null) instance = new a();
        return instance;
    }

    /** Runs the request on a background thread; its listeners are called on the main looper. */
    public void a(i.c.a.e<?> request) {
        workers.execute(request::perform);
    }
}
