// Stand-in for AndroidX Lifecycle's GeneratedAdapter (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

public interface d {
    void a(i_2 owner, e.a event, boolean onAny, n_2 logger);
}
