// Stand-in for Google Mobile Ads' internal ad request parcel (name chosen for the stand-in); not served on Maven Central.
package i.e.b.b.g.a;

import android.content.Context;

public class bq {
    public final Context a;
    public final rt b;

    public bq(Context context, rt request) {
        this.a = context;
        this.b = request;
    }
}
