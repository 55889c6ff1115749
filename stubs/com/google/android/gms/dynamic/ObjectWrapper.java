// Stand-in for Google Play services' ObjectWrapper; not served on Maven Central.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T object) {
        this.a = object;
    }
}
