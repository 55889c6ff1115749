// Stand-in for Facebook Audience Network's AdError; Maven Central serves it only as an AAR.
package com.facebook.ads;

public class AdError {
    private final String message;

    /**
     * Message only, with no error code, unlike Audience Network's AdError.
     */
    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
