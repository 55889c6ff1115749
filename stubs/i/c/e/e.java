// Stand-in for the networking library's JSON array listener (obfuscated name as the app calls it); not served on Maven Central.
package i.c.e;

import org.json.JSONArray;

public interface e {
    /** The parsed response (a failed request is only logged). */
    void a(JSONArray response);
}
