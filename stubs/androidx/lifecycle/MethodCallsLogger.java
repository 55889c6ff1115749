// Stand-in for AndroidX Lifecycle's MethodCallsLogger; AndroidX ships only as an AAR.
package androidx.lifecycle;

import java.util.HashSet;
import java.util.Set;

public class MethodCallsLogger {
    private final Set<String> called = new HashSet<>();

    /** Records a call of the method with the given call type; true if it was not made yet with that type. */
    public boolean approveCall(String name, int type) {
        return called.add(name + "/" + type);
    }
}
