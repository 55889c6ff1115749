// Stand-in for Google Mobile Ads' AdRequest and its Builder; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * No methods, not even build(), unlike Google Mobile Ads' builder.
     */
    public static class Builder {
    }
}
