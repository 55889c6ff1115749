// Stand-in for a Google Play services helper class (obfuscated name as the app calls it): traffic totals
// and country names; Maven Central serves it only as an AAR.
package com.google.android.gms.internal.ads;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class s82 {
    /** Bytes received / sent through the tunnel (the OpenVPN stand-in adds to them). */
    public static volatile long d_4;
    public static volatile long e_3;

    /** ISO 3166 country code -> English display name. */
    public static Map<String, String> Q() {
        Map<String, String> names = new TreeMap<>();
        for (String code : Locale.getISOCountries()) {
            names.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        return names;
    }
}
