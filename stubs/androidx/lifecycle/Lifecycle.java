// Stand-in for AndroidX Lifecycle's Lifecycle/LifecycleRegistry; AndroidX ships only as an AAR.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Keeps a state and the observers' generated adapters; each event moves the state and reaches every observer. */
public class Lifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP }

    private static final Event[] UP = {Event.ON_CREATE, Event.ON_START, Event.ON_RESUME};

    private final LifecycleOwner owner;
    private final List<GeneratedAdapter> observers = new ArrayList<>();
    /** 0 initialized, 1 created, 2 started, 3 resumed. */
    private int state;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** The new observer is brought up to the current state at once. */
    public void addObserver(LifecycleObserver observer) {
        GeneratedAdapter adapter = adapterFor(observer);
        // A repeated observer is added twice; LifecycleRegistry ignores it.
        observers.add(adapter);
        for (int i = 0; i < state; i++) adapter.callMethods(owner, UP[i], false, null);
    }

    /** Drops every observer and goes back to the initial state. */
    void reset() {
        observers.clear();
        state = 0;
    }

    void handleLifecycleEvent(Event event) {
        state = event == Event.ON_RESUME ? 3 : event == Event.ON_CREATE || event == Event.ON_STOP ? 1 : 2;
        for (GeneratedAdapter adapter : new ArrayList<>(observers)) adapter.callMethods(owner, event, false, null);
    }

    /** The generated adapter `<ObserverClass>_LifecycleAdapter`. */
    private static GeneratedAdapter adapterFor(LifecycleObserver observer) {
        try {
            // A missing generated adapter throws; AndroidX falls back to reflection.
            Class<?> type = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true, observer.getClass().getClassLoader());
            return (GeneratedAdapter) type.getConstructor(observer.getClass()).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
