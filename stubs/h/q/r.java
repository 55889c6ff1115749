// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** The lifecycle of the whole app: started while any activity is started, resumed while any is resumed. */
public class r implements i_2, Application.ActivityLifecycleCallbacks {
    public static final r s = new r();
    /** The registry; p.a(observer) adds an observer. */
    public e p = new e(this);
    private Application application;
    private int started, resumed;
    private boolean pauseSent = true, stopSent = true;

    /**
     * Called from ProcessLifecycleInitializer before Application.onCreate: the process is created and
     * its activities are watched. A new Application (a new test run in the same class loader) starts
     * afresh with an empty registry.
     */
    void attach(Context context) {
        Context appContext = context.getApplicationContext();
        Application app = (Application) (appContext != null ? appContext : context);
        if (app == application) return;
        if (application != null) application.unregisterActivityLifecycleCallbacks(this);
        application = app;
        p = new e(this);
        started = resumed = 0;
        pauseSent = stopSent = true;
        p.b(e.a.ON_CREATE);
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && stopSent) {
            stopSent = false;
            p.b(e.a.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (++resumed == 1 && pauseSent) {
            pauseSent = false;
            p.b(e.a.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed > 0 && --resumed == 0 && !pauseSent) {
            pauseSent = true;
            p.b(e.a.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0 && pauseSent && !stopSent) {
            stopSent = true;
            p.b(e.a.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
