// Stand-in for Google Mobile Ads' internal ad request parcel (name chosen for the stand-in); not served on Maven Central.
package i.e.b.b.g.a;

public class bq {
}
