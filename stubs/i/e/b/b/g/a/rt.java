// Stand-in for Google Mobile Ads' internal ad request (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class rt {
    public rt(qt builder) {
    }
}
