// Stand-in for Google Mobile Ads' internal ad request (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

import java.util.HashSet;
import java.util.Set;

public class rt {
    public final Set<String> d;

    public rt(qt builder) {
        this.d = new HashSet<>(builder.d);
    }
}
