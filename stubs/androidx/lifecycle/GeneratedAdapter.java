// Stand-in for AndroidX Lifecycle's GeneratedAdapter; AndroidX ships only as an AAR.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
