// Stand-in for Facebook Audience Network's Ad; Maven Central serves it only as an AAR.
package com.facebook.ads;

/**
 * Declares no methods, unlike Audience Network's Ad.
 */
public interface Ad {
}
