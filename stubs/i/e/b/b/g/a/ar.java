// Stand-in for a Google Mobile Ads internal client factory (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.g.a;

public class ar {
}
