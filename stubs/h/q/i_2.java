// Stand-in for AndroidX Lifecycle's LifecycleOwner (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

public interface i_2 {
}
