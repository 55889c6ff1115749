// Stand-in for the networking library's JSON array listener (obfuscated name as the app calls it); not served on Maven Central.
package i.c.e;

import org.json.JSONArray;

public interface e {
    /** The parsed response. */
    default void a(JSONArray response) {
    }

    /** HTTP status >= 400, IO error or a body that is not a JSON array (already logged). */
    default void b(i.c.c.a error) {
    }
}
