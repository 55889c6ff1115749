// Stand-in for OpenVPN for Android's ConfigParser (obfuscated name as the app calls it); reads the option the stand-in service uses.
package j.a.a.e;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class b {
    /** ConfigParseError. */
    public static class a extends Exception {
        public a(String message) {
            super(message);
        }
    }

    private final j.a.a.b profile = new j.a.a.b();

    /** Parses an OpenVPN config: the first {@code remote host [port]} line (comments start with # or ;). */
    public void j(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null; ) {
            String[] t = line.trim().split("\\s+");
            if (profile.host == null && t[0].equals("remote") && t.length > 1) {
                profile.host = t[1];
                if (t.length > 2) profile.port = Integer.parseInt(t[2]);
            }
        }
    }

    /** The profile to connect; no remote is a parse error. */
    public j.a.a.b c() throws a {
        if (profile.host == null) throw new a("No remote found in config");
        return profile;
    }
}
