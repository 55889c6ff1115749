// Stand-in for AndroidX Lifecycle's LifecycleObserver marker (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

public interface h_2 {
}
