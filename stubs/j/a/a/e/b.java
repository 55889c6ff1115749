// Stand-in for OpenVPN for Android's ConfigParser (obfuscated name as the app calls it); reads the options the stand-in service uses.
package j.a.a.e;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class b {
    /** ConfigParseError. */
    public static class a extends Exception {
        public a(String message) {
            super(message);
        }
    }

    private final List<String[]> remotes = new ArrayList<>();
    private String proto = "udp";
    private int port = 1194;

    /** Parses an OpenVPN config: comments (# ;), inline blocks (<ca>...</ca>) skipped; remote, proto, port read. */
    public void j(Reader reader) throws IOException, a {
        BufferedReader in = new BufferedReader(reader);
        String line;
        int lineNo = 0;
        while ((line = in.readLine()) != null) {
            lineNo++;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String end = "</" + line.substring(1);
                String inner;
                do {
                    inner = in.readLine();
                    lineNo++;
                    if (inner == null) throw new a("Unterminated " + line + " block");
                } while (!inner.trim().equals(end));
                continue;
            }
            String[] t = line.split("\\s+");
            for (int i = 0; i < t.length; i++) t[i] = t[i].replaceAll("^\"|\"$", "");
            switch (t[0]) {
                case "remote":
                    if (t.length < 2) throw new a("remote without host in line " + lineNo);
                    if (t.length > 2) portNumber(t[2], lineNo);
                    if (t.length > 3) protocol(t[3], lineNo);
                    remotes.add(t);
                    break;
                case "proto":
                    if (t.length < 2) throw new a("proto without value in line " + lineNo);
                    proto = protocol(t[1], lineNo);
                    break;
                case "port":
                    if (t.length < 2) throw new a("port without value in line " + lineNo);
                    port = portNumber(t[1], lineNo);
                    break;
                default:
                    break;
            }
        }
    }

    /** Builds a profile from the first remote. */
    public j.a.a.b c() throws a, IOException {
        if (remotes.isEmpty()) throw new a("No remote found in config");
        String[] remote = remotes.get(0);
        j.a.a.b profile = new j.a.a.b();
        profile.host = remote[1];
        profile.port = remote.length > 2 ? portNumber(remote[2], 0) : port;
        profile.proto = remote.length > 3 ? protocol(remote[3], 0) : proto;
        profile.k_3 = profile.host;
        return profile;
    }

    private static int portNumber(String s, int lineNo) throws a {
        try {
            int p = Integer.parseInt(s);
            if (p > 0 && p < 65536) return p;
        } catch (NumberFormatException ignored) {
        }
        throw new a("Bad port '" + s + "' in line " + lineNo);
    }

    private static String protocol(String s, int lineNo) throws a {
        switch (s) {
            case "udp": case "udp4": case "udp6": return "udp";
            case "tcp": case "tcp4": case "tcp6": case "tcp-client": return "tcp";
            default: throw new a("Unknown proto '" + s + "' in line " + lineNo);
        }
    }
}
