// Stand-in for AndroidX Lifecycle's @OnLifecycleEvent (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

public @interface q {
    e.a value();
}
