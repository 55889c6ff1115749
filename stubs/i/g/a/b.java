// Stand-in for the ads helper base class of app.ads.BackupAdsHandlerHolder (obfuscated name as the app calls it); not served on Maven Central.
package i.g.a;

public class b {
}
