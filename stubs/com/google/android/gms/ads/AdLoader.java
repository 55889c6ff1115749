// Stand-in for Google Mobile Ads' AdLoader (internal fields as the app calls them); Maven Central serves it only as an AAR.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.AdLoaderService;

/**
 * Has no loadAd method, unlike Google Mobile Ads' AdLoader.
 */
public class AdLoader {
    public final cq a_5;
    public final Context b;
    public final AdLoaderService c;

    public AdLoader(Context context, AdLoaderService loader, cq requestMapper) {
        this.b = context;
        this.c = loader;
        this.a_5 = requestMapper;
    }
}
