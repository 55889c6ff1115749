// Stand-in for AndroidX Lifecycle's Lifecycle/LifecycleRegistry (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import java.util.ArrayList;
import java.util.List;

/** Keeps a state and the observers' generated adapters; each event moves the state and reaches every observer. */
public class e {
    public enum a { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP }

    private static final a[] UP = {a.ON_CREATE, a.ON_START, a.ON_RESUME};

    private final i_2 owner;
    private final List<d> observers = new ArrayList<>();
    /** 0 initialized, 1 created, 2 started, 3 resumed. */
    private int state;

    public e(i_2 owner) {
        this.owner = owner;
    }

    /** addObserver: the new observer is brought up to the current state at once. */
    public void a(h_2 observer) {
        d adapter = adapterFor(observer);
        observers.add(adapter);
        for (int i = 0; i < state; i++) adapter.a(owner, UP[i], false, null);
    }

    /** Drops every observer and goes back to the initial state. */
    void c() {
        observers.clear();
        state = 0;
    }

    /** handleLifecycleEvent. */
    void b(a event) {
        state = event == a.ON_RESUME ? 3 : event == a.ON_CREATE || event == a.ON_STOP ? 1 : 2;
        for (d adapter : new ArrayList<>(observers)) adapter.a(owner, event, false, null);
    }

    /** The generated adapter `<ObserverClass>_LifecycleAdapter`. */
    private static d adapterFor(h_2 observer) {
        try {
            Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true, observer.getClass().getClassLoader());
            return (d) type.getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
