// Stand-in for Google Mobile Ads' AdError; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Public fields a and b, where Google Mobile Ads exposes getCode() and getMessage().
     */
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
