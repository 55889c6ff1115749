// Stand-in for AndroidX Lifecycle's MethodCallsLogger (obfuscated name as the app calls it); AndroidX ships only as an AAR.
package h.q;

import java.util.HashSet;
import java.util.Set;

public class n_2 {
    private final Set<String> called = new HashSet<>();

    /** Records a call of the method with the given call type; true if it was not made yet with that type. */
    public boolean a(String name, int type) {
        return called.add(name + "/" + type);
    }
}
