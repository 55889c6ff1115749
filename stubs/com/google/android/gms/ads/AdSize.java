// Stand-in for Google Mobile Ads' AdSize; Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(50);

    /** Height in dp (the width fills the slot). */
    final int height;

    /**
     * Only the height is kept, so the banner fills its slot, while Google Mobile Ads' BANNER is
     * 320 dp wide.
     */
    private AdSize(int height) {
        this.height = height;
    }
}
