// Stand-in for OpenVPN for Android's ProfileManager; the engine is not served on Maven Central.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

import java.util.HashMap;
import java.util.Map;

public class ProfileManager {
    private static ProfileManager instance;

    /** Profiles keyed by the string form of their UUID. */
    public final Map<String, VpnProfile> profiles = new HashMap<>();

    /** The process-wide profile manager. */
    public static synchronized ProfileManager getInstance(Context ctx) {
        // Starts empty; the engine's manager loads the saved profiles from the context's storage.
        if (instance == null) instance = new ProfileManager();
        return instance;
    }

    /** Marks that no profile is connected any more: the engine keeps that mark to reconnect at boot, which this stand-in does not do. */
    public static void setConntectedVpnProfileDisconnected(Context ctx) {
    }
}
