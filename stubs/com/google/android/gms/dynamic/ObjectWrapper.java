// Stand-in for Google Play services' ObjectWrapper; Maven Central serves it only as an AAR.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T object) {
        this.a = object;
    }
}
