// Stand-in for Google Play services' Preconditions; Maven Central serves it only as an AAR.
package com.google.android.gms.common.internal;

public class Preconditions {
    /** Null check: returns the object, or throws NullPointerException with the message. */
    public static <T> T checkNotNull(T object, Object message) {
        if (object == null) throw new NullPointerException(String.valueOf(message));
        return object;
    }
}
