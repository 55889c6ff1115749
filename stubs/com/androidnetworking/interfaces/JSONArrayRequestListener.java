// Stand-in for Fast Android Networking's JSON array listener; not served on Maven Central.
package com.androidnetworking.interfaces;

import org.json.JSONArray;

/**
 * No onError here, unlike the library's listener.
 */
public interface JSONArrayRequestListener {
    /** The parsed response (a failed request is only logged). */
    void onResponse(JSONArray response);
}
