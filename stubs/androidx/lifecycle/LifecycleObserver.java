// Stand-in for AndroidX Lifecycle's LifecycleObserver marker; AndroidX ships only as an AAR.
package androidx.lifecycle;

public interface LifecycleObserver {
}
