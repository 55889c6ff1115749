// Stand-in for Google Mobile Ads' AdError; not served on Maven Central.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "code " + a + ": " + b;
    }
}
