// Stand-in for AndroidX Lifecycle's Lifecycle/LifecycleRegistry (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import java.util.ArrayList;
import java.util.List;

/** Keeps a state and the observers; each event moves the state and reaches every observer. */
public class e {
    public enum a { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    private static final a[] UP = {a.ON_CREATE, a.ON_START, a.ON_RESUME};

    private final i_2 owner;
    private final List<Object[]> observers = new ArrayList<>();
    /** 0 initialized, 1 created, 2 started, 3 resumed. */
    private int state;

    public e(i_2 owner) {
        this.owner = owner;
    }

    /** addObserver: the new observer is brought up to the current state at once. */
    public void a(h_2 observer) {
        Object[] entry = {observer, adapterFor(observer)};
        observers.add(entry);
        for (int i = 0; i < state; i++) dispatch(entry, UP[i]);
    }

    /** Drops every observer and goes back to the initial state. */
    void c() {
        observers.clear();
        state = 0;
    }

    /** handleLifecycleEvent. */
    public void b(a event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = 1; break;
            case ON_START: case ON_PAUSE: state = 2; break;
            case ON_RESUME: state = 3; break;
            case ON_DESTROY: state = 0; break;
            default: return;
        }
        for (Object[] entry : new ArrayList<>(observers)) dispatch(entry, event);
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

    private void dispatch(Object[] entry, a event) {
        ((d) entry[1]).a(owner, event, false, null);
        ((d) entry[1]).a(owner, event, true, null);
    }
}
