package app.turbo.vpn.core.screens;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.VpnProfile;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Starts the OpenVPN service with a profile stored in the profile manager.
 */
public class VpnStarter {
    public static void start(VpnProfile profile, Context context) {
        Intent intent = new Intent(context, OpenVPNService.class);
        // The service finds the profile by this UUID string. The profile must already be in
        // ProfileManager under the same key, as connectToServer puts it.
        intent.putExtra("de.blinkt.openvpn.profileUUID", profile.mUuid.toString());
        // The service is started, not bound. Stopping it goes through ProfileManager and the bound
        // service interface.
        context.startService(intent);
    }
}
