// Stand-in for OpenVPN for Android's VpnProfile; the engine is not served on Maven Central.
package de.blinkt.openvpn;

import java.util.UUID;

public class VpnProfile {
    /** Profile name. */
    public String mName;
    /** Profile id; the profile manager keys profiles by its string form. */
    public UUID mUuid = UUID.randomUUID();
    /** Filled by the config parser from the first {@code remote}. */
    public String host;
    public int port = 1194;
}
