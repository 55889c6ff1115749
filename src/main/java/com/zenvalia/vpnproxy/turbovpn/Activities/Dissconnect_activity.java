/*
 * Shows the summary screen after a VPN disconnect. onCreate calls AdConfig.show with the
 * "disCon_info" key and this activity as close listener, and may show a one-time rate dialog. It
 * sizes a spacer and fills the session's download, upload, country, IP, flag and timer values from
 * the launching intent and the default preferences. While online it requests a native ad through
 * loadNativeAd. That method's listener keeps only the newest ad and binds it through onAdLoaded,
 * and a failed load retries once with a backup unit. Back presses go through AdConfig.show again,
 * and onClosed, called by AdConfig, completes the exit.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;
import com.zenvalia.vpnproxy.turbovpn.R;

import androidx.appcompat.app.AppCompatActivity;
import h.x.v;

import app.vpn.ui.CancelClickListener;
import app.vpn.ui.RateClickListener;
import app.vpn.ui.ShareClickListener;
import app.ads.AdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.a90;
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

import java.util.Random;

public class Dissconnect_activity extends AppCompatActivity implements AdConfig.CloseListener {
    /**
     * Static, so it is shared by every instance for as long as the class stays loaded; it is
     * cleared when the rate dialog is shown, so the dialog appears at most once in that time.
     */
    public static boolean ratingOneTime = true;
    public ImageView backButton;
    public String counterTimer;
    public String countryName;
    public TextView countryNameView;
    public String downloadText;
    public TextView downloadView;
    public FrameLayout adContainer;
    public int flagLocation;
    public ImageView flagImageView;
    public String ipAddress;
    public TextView ipAddressView;
    public Animation backAnimation;
    public Space spaceView;
    /**
     * Static and written in onCreate before loadNativeAd runs, so onAdLoaded can size the media
     * view from it without holding the activity's metrics.
     */
    public static int screenHeight;
    public Dialog rateDialog;
    public SharedPreferences ratingPrefs;
    public SharedPreferences.Editor ratingPrefsEditor;
    public TextView timeView;
    public String uploadText;
    public TextView uploadView;
    public FrameLayout tempBigLayout;


    public NativeAd nativeAd;
    /**
     * Only ever incremented, never reset here, so each instance tries the backup ad unit at most
     * once.
     */
    public int retryCount = 0;
    @Override
    public void onClosed() {
        // Goes to the dispatcher instead of this class's onBackPressed, which is overridden to
        // call AdConfig.show again and would never let the screen close.
        mOnBackPressedDispatcher.onBackPressed();
        fileList();
    }
    /**
     * Starts as the tertiary unit; the failure listener swaps in the backup unit and the success
     * listener restores this one.
     */
    public String adUnitId = Splash_LoadingActivity.tertiaryAdUnitId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dissconnect_activity);
        // Logs stack frames 2 to 4, which are the callers above onCreate, for debugging.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>>>>>....thread..",i+" : "+stackTrace[i].toString());
        }
        Main_ContentsActivity.connectAttempts = 1;
        AdConfig.show(this, "disCon_info", this,false);
        Random random = new Random();
        // nextInt(2) returns 0 or 1, so even on the first eligible visit the rate dialog shows
        // only about half the time.
        int nextInt = random.nextInt(2);
        Log.e("KKKKKKKKKKKKK", "i1 .." + nextInt);
        Log.e("KKKKKKKKKKKKK", "ratingonetime.............. .." + ratingOneTime);
        if (ratingOneTime && nextInt == 0) {
            // Mode 0 is private to the app; a stored "rating" of 1 or more suppresses the dialog,
            // and a missing key reads as 0, so it is allowed.
            ratingPrefs = getApplicationContext().getSharedPreferences("rating_pref", 0);
            int ratingSelected = ratingPrefs.getInt("rating", 0);
            if (ratingSelected < 1) {
                rateDialog = new Dialog(this);
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setContentView(R.layout.rate_us);
                // A transparent background lets the rate_us layout's own shape show instead of the
                // default dialog frame.
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                rateDialog.findViewById(R.id.Cancle).setOnClickListener(new CancelClickListener(this));
                rateDialog.findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
                rateDialog.findViewById(R.id.Rate).setOnClickListener(new RateClickListener(this));
                // Cleared before show(), so later instances skip the dialog however this one is
                // dismissed.
                ratingOneTime = false;
                rateDialog.show();
            }
        }
        Log.e(">>>>supervpn event", "Diss_connect_act");
        MyApplication.firebaseAnalytics.logEvent("oncreate_Diss_connect_act", MyApplication.analyticsBundle);
        backAnimation = AnimationUtils.loadAnimation(Dissconnect_activity.this, R.anim.abv);
        adContainer = findViewById(R.id.fram);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read before the spacer and the ad media view are sized, both of which depend on it.
        screenHeight = dm.heightPixels;
        tempBigLayout = findViewById(R.id.lytTempBig);
        spaceView = findViewById(R.id.space);
        ViewGroup.LayoutParams m_params;
        m_params = spaceView.getLayoutParams();
        // Integer division: a 2400 px tall screen gives a 480 px spacer.
        m_params.height = (screenHeight / 5);
        Log.e("KKKKK", "mheight.bbbbbb.." + screenHeight);
        Log.e("KKKKK", "m params.height  .." + m_params.height);
        m_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(m_params);

        // The ad is requested only while online; tempBigLayout stays visible as a placeholder
        // until the first ad arrives and the listener hides it.
        if (isNetworkAvailable()) {
            tempBigLayout.setVisibility(View.VISIBLE);
            loadNativeAd();

        }

        MyApplication.setCurrentActivity(this);
        downloadView = findViewById(R.id.downlode);
        uploadView = findViewById(R.id.uplode);
        countryNameView = findViewById(R.id.contryname);
        ipAddressView = findViewById(R.id.ipadress);
        flagImageView = findViewById(R.id.image);
        backButton = findViewById(R.id.img_back);
        timeView = findViewById(R.id.Time);
        try {
            // These are another activity's static views, so the reset is wrapped and any failure
            // is only printed.
            Main_ContentsActivity.uploadText.setText("0 B");
            Main_ContentsActivity.downloadText.setText("0 B");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to an empty string when no timer value was stored, so the time view shows
        // nothing.
        counterTimer = PreferenceManager.getDefaultSharedPreferences(this).getString("CounterTimer", "");
        downloadText = getIntent().getStringExtra("Downlodetext");
        uploadText = getIntent().getStringExtra("Uplodetext");
        countryName = getIntent().getStringExtra("contryname");
        ipAddress = getIntent().getStringExtra("ipadress");
        // A missing extra gives 0, which the check below treats as "no flag".
        flagLocation = getIntent().getIntExtra("flaglocation", 0);
        Log.e("vvvvvvvvvvvvvv", "down......" + downloadText);
        Log.e("vvvvvvvvvvvvvv", "upol......" + counterTimer);
        try {
            timeView.setText(counterTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // flagLocation is the flag's drawable id; 0 (no such drawable) leaves no image.
        if (flagLocation != 0) {
            flagImageView.setImageResource(flagLocation);
        }
        try {
            countryNameView.setText(countryName);
            downloadView.setText(downloadText);
            uploadView.setText(uploadText);
            ipAddressView.setText(ipAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation starts and then the back press hands off to AdConfig; the screen
                // actually closes later, in onClosed.
                flagImageView.startAnimation(backAnimation);
                onBackPressed();
            }
        });
    }

    /**
     * Builds an ad loader for the current adUnitId and requests one native ad; on the first failure
     * it calls itself again with the backup unit.
     */
    public final void loadNativeAd() {

        Log.d(">>>>supervpn event", "google_native disconnect Act exite id = " + adUnitId);

        // A local copy of the unit id is taken, so when a retry changes the field this call's
        // loader keeps the id it started with.
        String adUnitId = this.adUnitId;

        Preconditions.checkNotNull(this, "context cannot be null");
        ar clientBuilder = cr.f.b;
        w50 adapterCreator = new w50();
        tr adLoaderBuilder = (tr) new wq(clientBuilder, this, adUnitId, adapterCreator).d(this, false);

        // The placeholder is made visible only when the first ad is bound, so the temporary layout
        // shows until then.
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

        NativeAd.OnNativeAdLoadedListener listener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                // The container background changes only once an ad has actually arrived.
                adContainer.setBackgroundColor(getResources().getColor(R.color.def));

                NativeAd currentNativeAd = nativeAd;
                // The previous ad is replaced and then released through destroy(), so only the newest ad
                // is kept.
                nativeAd = unifiedNativeAd;
                NativeAd oldAd = currentNativeAd;
                if (oldAd != null) {
                    oldAd.destroy();
                }
                // Only the first ad swaps the placeholders; later ads find it visible and leave
                // the layout alone.
                if (adPlaceholder.getVisibility() == View.GONE) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    tempBigLayout.setVisibility(View.GONE);
                }
                // A fresh ad view is inflated for every ad and replaces whatever the placeholder
                // held, so views of a destroyed ad are never shown.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ads_native_google, null);
                Dissconnect_activity.this.onAdLoaded(nativeAd, adView);
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };

        try {
            // If registering the listener fails, the error is logged and the loader is still
            // built, so a loaded ad would not be shown.
            adLoaderBuilder.V4(new b90(listener));
        } catch (RemoteException e) {
            v.U1("Failed to add google native ad listener", e);
        }


        try {
            adLoaderBuilder.b();
        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            new au(new bu());
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Retry once with the backup ad unit while online
                if (isNetworkAvailable() && retryCount == 0) {
                    retryCount++;
                    // The field is switched before the recursive call, so the new call's local
                    // copy picks up the backup unit; with retryCount now 1, a second failure stops
                    // here.
                    Dissconnect_activity.this.adUnitId = Splash_LoadingActivity.nativeAdIdBackup;
                    loadNativeAd();
                }
            }

            @Override
            public void onAdLoaded() {
                // Success resets the field to the tertiary unit, so the next load on this instance
                // starts from it again.
                Dissconnect_activity.this.adUnitId = Splash_LoadingActivity.tertiaryAdUnitId;
            }
        };


        try {
            adLoaderBuilder.F1(new tp(adListener));
        } catch (RemoteException e) {
            v.U1("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // If building fails, the catch still assigns a loader, so adLoader is never null when
            // the request is sent below.
            adLoader = new AdLoader(this, adLoaderBuilder.b(), cq.a);
        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new au(new bu()), cq.a);
        }

        qt adBuilder = new qt();
        String hashedDeviceId = "YOUR_HASHED_TEST_DEVICE_ID";
        adBuilder.d.add(hashedDeviceId);
        rt adRequest = new rt(adBuilder);

        try {
            // A failure to send the request is only logged; no retry is attempted from here.
            adLoader.c.n0(adLoader.a_5.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            v.N1("Failed to load ad.", e);
        }
    }
    /**
     * Registers each asset view on the ad view and fills it from the ad; setNativeAd must come
     * last, after every asset view is set.
     */
    private void onAdLoaded(NativeAd nativeAd, NativeAdView adView) {

        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams m_params;
        m_params = mediaView.getLayoutParams();
        // Uses the same fifth-of-screen height as the spacer, e.g. 480 px on a 2400 px screen.
        m_params.height = (Dissconnect_activity.screenHeight / 5);
        m_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(m_params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Populate the icon view.
        if (((a90) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((a90) nativeAd).c.b_3);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Populate the headline view.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Some assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to check
        // before trying to display them. If the NativeAd doesn't have a body asset, then hide
        // the body View.
        if (nativeAd.getBody() == null) {
            // INVISIBLE rather than GONE keeps the body's space, so the layout keeps its height
            // when the asset is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Some assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to check
        // before trying to display them. If the NativeAd doesn't have a call to action asset, then hide
        // the call to action View.
        if (nativeAd

                .getCallToAction() == null) {
            // Also INVISIBLE, so the button keeps its place in the layout even without text.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called here; the screen closes only when AdConfig
        // reports the ad closed through onClosed, with true passed here against false in onCreate.
        AdConfig.show(this, "disCon_info", this,true);
    }

    @Override
    public void onDestroy() {
        // The last native ad is released with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returns true only when there is an active network that is both available and connected; a
     * missing network gives false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if ((networkInfo != null) && (networkInfo.isAvailable()) && (networkInfo.isConnected())) {
                available = true;
            }

        } catch (Exception e) {
            // Any exception, such as a failed service lookup, is logged and leaves the result
            // false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return available;
    }


}
