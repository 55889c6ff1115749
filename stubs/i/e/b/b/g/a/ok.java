// Stand-in for Google Mobile Ads' internal app-open callback holder (name chosen for the stand-in; the app sets nk.b.k); not served on Maven Central.
package i.e.b.b.g.a;

import i.e.b.b.a.l_2;

public class ok {
    public l_2 k;
}
