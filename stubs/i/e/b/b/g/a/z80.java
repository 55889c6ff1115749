// Stand-in for Google Mobile Ads' native ad image (name chosen for the stand-in; the app reads a90.c.b_3); not served on Maven Central.
package i.e.b.b.g.a;

import android.graphics.drawable.Drawable;

public class z80 {
    public Drawable b_3;
}
