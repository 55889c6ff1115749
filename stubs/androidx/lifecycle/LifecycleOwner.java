// Stand-in for AndroidX Lifecycle's LifecycleOwner; AndroidX ships only as an AAR.
package androidx.lifecycle;

/**
 * Lacks getLifecycle(), unlike AndroidX.
 */
public interface LifecycleOwner {
}
