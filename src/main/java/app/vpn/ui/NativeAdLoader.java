/*
 * Reacts to the outcome of a native ad request for Main_ContentsActivity. On failure, if the
 * network is up, it switches the activity's native ad unit to the replacement id. It then loads a
 * separate native ad for the exit dialog's placeholder, bound by NativeAdBinder and watched by
 * MainAdListener. On success it sets the unit back to the id read from the google_native config
 * key.
 */
package app.vpn.ui;

import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.b90;
import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.wq;

import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.R;

import h.x.v;

public class NativeAdLoader extends AdListener {
    public final Main_ContentsActivity activity;

    public NativeAdLoader(Main_ContentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Without a network nothing is changed or requested, so the current unit id stays in
        // place.
        if (activity.isNetworkAvailable()) {

            // Splash_LoadingActivity.nativeAdId holds the value of the google_nativereplecId
            // config key, so the next main-screen request uses the replacement unit.
            activity.nativeAdUnitId = Splash_LoadingActivity.nativeAdId;
            Log.d(">>>>supervpn event","google_native Main Act exite id = "+ Splash_LoadingActivity.tertiaryAdUnitId);
            // Load the native ad shown in the exit dialog
            String adUnitId = Splash_LoadingActivity.tertiaryAdUnitId;
            Preconditions.checkNotNull(activity, "context cannot be null");
            ar clientFactory = cr.f.b;
            w50 adapterCreator = new w50();
            tr builder = (tr) new wq(clientFactory, activity, adUnitId, adapterCreator).d(activity, false);
            // exitDialog must already exist here, since its placeholder frame is looked up
            // directly.
            FrameLayout adPlaceholder = activity.exitDialog.findViewById(R.id.fl_adplaceholder);
            NativeAdBinder loadedListener = new NativeAdBinder(activity, adPlaceholder);
            // Each remote step has its own try block, so one failed call is logged and the steps
            // after it still run.
            try {
                builder.V4(new b90(loadedListener));
            } catch (RemoteException e) {
                v.U1("Failed to add google native ad listener", e);
            }
            try {
                builder.b();
            } catch (RemoteException e) {
                bu failedLoader = i.b.a.a.a.C("Failed to build AdLoader.", e);
                new au(failedLoader);
            }
            MainAdListener adListener = new MainAdListener(activity);
            try {
                builder.F1(new tp(adListener));
            } catch (RemoteException e) {
                v.U1("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            // If building throws, the catch still yields an AdLoader, so the load call below has
            // an object to call on.
            try {
                adLoader = new AdLoader(activity, builder.b(), cq.a);
            } catch (RemoteException e) {
                bu failedLoader = i.b.a.a.a.C("Failed to build AdLoader.", e);
                adLoader = new AdLoader(activity, new au(failedLoader), cq.a);
            }
            qt requestBuilder = new qt();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            rt request = new rt(requestBuilder);
            try {
                adLoader.c.n0(adLoader.a_5.a(adLoader.b, request));
            } catch (RemoteException e) {
                v.N1("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // A successful load restores the unit id read from the google_native config key.
        activity.nativeAdUnitId = Splash_LoadingActivity.quaternaryAdUnitId;
    }
}
