// Stand-in for Google Mobile Ads' internal placeholder of a failed AdLoader (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class bu {
    public final String a;

    public bu() {
        this("AdLoader could not be built");
    }

    public bu(String reason) {
        this.a = reason;
    }
}
