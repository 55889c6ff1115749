// Stand-in for AndroidX Lifecycle's @OnLifecycleEvent; AndroidX ships only as an AAR.
package androidx.lifecycle;

/**
 * No runtime retention, unlike AndroidX's.
 */
public @interface OnLifecycleEvent {
    Lifecycle.Event value();
}
