// Stand-in for OpenVPN for Android's ConfigParser; reads the option the stand-in service uses.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class ConfigParser {
    /** ConfigParseError. */
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private final VpnProfile profile = new VpnProfile();

    /** Parses an OpenVPN config: the first {@code remote host [port]} line (comments start with # or ;). */
    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null; ) {
            String[] t = line.trim().split("\\s+");
            // Later remotes are skipped; the real parser keeps each one as a connection entry.
            if (profile.host == null && t[0].equals("remote") && t.length > 1) {
                profile.host = t[1];
                if (t.length > 2) profile.port = Integer.parseInt(t[2]);
            }
        }
    }

    /** The profile to connect; no remote is a parse error. */
    public VpnProfile convertProfile() throws ConfigParseError {
        if (profile.host == null) throw new ConfigParseError("No remote found in config");
        return profile;
    }
}
