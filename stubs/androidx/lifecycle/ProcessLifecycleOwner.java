// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner; AndroidX ships only as an AAR.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** The lifecycle of the whole app: started while any activity is started, resumed while any is resumed. */
public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    /** The registry; mRegistry.addObserver(observer) adds an observer. */
    public final Lifecycle mRegistry = new Lifecycle(this) {
        @Override
        public void addObserver(LifecycleObserver observer) {
            attach();
            super.addObserver(observer);
        }
    };
    private Application application;
    /** The activities started and resumed since attach: one that started before it is not counted when it stops. */
    private final Set<Activity> started = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Activity> resumed = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean pauseSent, stopSent;

    /**
     * Called from ProcessLifecycleOwnerInitializer (which Robolectric does not create) and on each addObserver:
     * the process is created and its activities are watched. A new Application (a new test run in the same
     * class loader) starts afresh with no observers.
     */
    void attach() {
        Application app = ActivityThread.currentApplication();
        if (app == application) return;
        application = app;
        mRegistry.reset();
        started.clear();
        resumed.clear();
        pauseSent = stopSent = true;
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(this);
    }

    /** As AndroidX does from API 29: after the activity's own and every other callback's onStart. */
    @Override
    public void onActivityPostStarted(Activity activity) {
        if (started.add(activity) && started.size() == 1 && stopSent) {
            stopSent = false;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        if (resumed.add(activity) && resumed.size() == 1 && pauseSent) {
            pauseSent = false;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // ON_PAUSE and ON_STOP go out at once; AndroidX delays both by 700 ms so a configuration
        // change does not pause the process.
        if (resumed.remove(activity) && resumed.isEmpty() && !pauseSent) {
            pauseSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty() && pauseSent && !stopSent) {
            stopSent = true;
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
