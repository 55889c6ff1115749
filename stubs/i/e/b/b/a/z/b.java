// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated name as the app calls it); not served on Maven Central.
package i.e.b.b.a.z;

import i.e.b.b.a.m_2;

public abstract class b {
    public void a(m_2 error) {
    }

    public void b(Object ad) {
    }
}
