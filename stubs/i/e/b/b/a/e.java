// Stand-in for Google Mobile Ads' AdLoader (obfuscated name and fields as the app calls them); not served on Maven Central.
package i.e.b.b.a;

import android.content.Context;

import i.e.b.b.g.a.cq;
import i.e.b.b.g.a.hs;

public class e {
    public final cq a_5;
    public final Context b;
    public final hs c;

    public e(Context context, hs loader, cq requestMapper) {
        this.b = context;
        this.c = loader;
        this.a_5 = requestMapper;
    }
}
