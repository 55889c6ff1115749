// Stand-in for OpenVPN for Android's VpnProfile (obfuscated name as the app calls it); the engine is not served on Maven Central.
package j.a.a;

import java.util.UUID;

public class b {
    /** Profile name. */
    public String k_3;
    /** Profile id; the profile manager keys profiles by its string form. */
    public UUID o0 = UUID.randomUUID();
    /** Filled by the config parser from the first {@code remote}. */
    public String host;
    public int port = 1194;
}
