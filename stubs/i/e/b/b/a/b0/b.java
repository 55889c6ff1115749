// Stand-in for Google Mobile Ads' NativeAd and its OnNativeAdLoadedListener (obfuscated names as the app calls them); not served on Maven Central.
package i.e.b.b.a.b0;

public abstract class b {
    /** Destroys the ad. */
    public abstract void a();

    /** Body text, or null. */
    public abstract String b();

    /** Call-to-action text, or null. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    public interface c {
        void a(b ad);
    }
}
