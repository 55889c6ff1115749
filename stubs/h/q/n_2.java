// Stand-in for AndroidX Lifecycle's MethodCallsLogger (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import java.util.HashMap;
import java.util.Map;

public class n_2 {
    private final Map<String, Integer> called = new HashMap<>();

    /** Records a call of the method with the given call type; true if it was not made yet with that type. */
    public boolean a(String name, int type) {
        int mask = called.getOrDefault(name, 0);
        called.put(name, mask | type);
        return (mask & type) == 0;
    }
}
