// Stand-in for Facebook Audience Network's Ad; not served on Maven Central.
package com.facebook.ads;

public interface Ad {
}
