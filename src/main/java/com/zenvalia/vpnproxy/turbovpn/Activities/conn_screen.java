/*
 * Shows the screen after a VPN connection is made. It fills the traffic, country, IP, flag and
 * timer views from the launching intent and from default shared preferences. It sizes a spacer to
 * a fifth of the screen height and, when online, requests a native ad into the ad placeholder,
 * trying a second ad unit once if that fails. Back presses and the back image both call
 * AdConfig.show with true, and onClosed performs the real back navigation. The last loaded native
 * ad is kept in nativeAd and destroyed when it is replaced or when the screen is destroyed.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.app.AppCompatActivity;
import h.x.v;

public class conn_screen extends AppCompatActivity implements AdConfig.CloseListener
{
    public ImageView flagImage,backImage;
    public TextView downloadView, uploadView, countryNameView, ipAddressView, timeView;

    /**
     * Static, so it is shared by every instance. It is written in onCreate and read again when an
     * ad is populated, so both the spacer and the ad media view get the same fifth-of-height size.
     */
    public static int screenHeight;

    public String ipAddress;
    public String countryName;
    public String downloadText;
    public String uploadText;
    public String counterTimer;
    public FrameLayout frameLayout,bigAdLayout;
    public Space spaceView;
    public int flagLocation;
    public NativeAd nativeAd ;
    /**
     * Taken from Splash_LoadingActivity when the activity object is built. The ad listeners below
     * switch it between the two ad units.
     */
    public String adUnitId = Splash_LoadingActivity.quaternaryAdUnitId;
    /**
     * Never reset, so each screen instance gets at most one switch to the backup ad unit.
     */
    public int retryCount = 0;
    public Animation fadeAnimation;


    @Override
    public void onClosed() {
        // Calling the dispatcher instead of this class's onBackPressed keeps the override below
        // from running, because that override would call AdConfig.show again.
        mOnBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_screenn);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Logs frames 2 through 4 of the current stack, which needs at least five frames.
        for (int index = 2; index < 5; index++) {
            String str = index + " : " + stackTrace[index].toString();
            Log.d(">>>>>>>>>>>....thread..", str);
        }
        // This call passes false, while onBackPressed passes true. Only the back press reports
        // back through onClosed.
        AdConfig.show(this, "VPNconnectAct", this,false);
        Main_ContentsActivity.connectAttempts = 1;
        Log.e(">>>>supervpn event" , "connect_act");
        MyApplication.firebaseAnalytics.logEvent("oncreate_connect_act", MyApplication.analyticsBundle);
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.abv);
        frameLayout = findViewById(R.id.fram);
        DisplayMetrics m_Matrix = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m_Matrix);
        // Height in pixels of the default display.
        screenHeight = m_Matrix.heightPixels;

        bigAdLayout = findViewById(R.id.lytTempBig);

         spaceView = findViewById(R.id.space);
        ViewGroup.LayoutParams spcaeparams = spaceView.getLayoutParams();
        // Integer division; for example, a 1920 px display gives a 384 px spacer.
        spcaeparams.height =screenHeight/5;
        Log.e("KKKKK","mheight.bbbbbb.."+screenHeight);
        Log.e("KKKKK","m params.height  .."+spcaeparams.height);
        spcaeparams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(spcaeparams);

        // The large placeholder is shown only when online. The loaded-ad callback hides it again
        // once the real ad container becomes visible.
        if (isNetworkAvailable())
        {
        bigAdLayout.setVisibility(View.VISIBLE);
            loadNativeAd();
        }

        MyApplication.setCurrentActivity(this);

        downloadView = findViewById(R.id.downlode);
        uploadView = findViewById(R.id.uplode);
        countryNameView = findViewById(R.id.contryname);
        ipAddressView = findViewById(R.id.ipadress);
        flagImage = findViewById(R.id.image);
        backImage = findViewById(R.id.img_back);
        timeView = findViewById(R.id.Time);

        // These text views are static fields of Main_ContentsActivity. Their counters are reset to
        // "0 B" each time this screen opens.
        Main_ContentsActivity.uploadText.setText("0 B");
        Main_ContentsActivity.downloadText.setText("0 B");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to an empty string when no timer value has been stored.
        counterTimer = prefs.getString("CounterTimer", "");

        downloadText = getIntent().getStringExtra("Downlodetext");
        uploadText = getIntent().getStringExtra("Uplodetext");
        countryName = getIntent().getStringExtra("contryname");
        ipAddress = getIntent().getStringExtra("ipadress");
        // Falls back to 0 when the extra is absent, and the check below treats 0 as no flag.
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
            flagImage.setImageResource(flagLocation);
        }

        try {
            countryNameView.setText(countryName);
            downloadView.setText(downloadText);
            uploadView.setText(uploadText);
            ipAddressView.setText(ipAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation only starts here; onBackPressed does not leave the screen directly
                // but goes through AdConfig.show.
                flagImage.startAnimation(fadeAnimation);
                onBackPressed();
            }
        });
    }



    /**
     * Builds and runs a native ad request for the current adUnitId. On failure while online, the
     * listener switches to nativeAdId and calls this again once; a failure of that unit ends
     * there. A successful load restores quaternaryAdUnitId.
     */
    public final void loadNativeAd() {
        Log.d(">>>>supervpn event", "google_native Connect Act id   " + adUnitId);
        // Read once, so a later change to adUnitId made by a listener does not affect this
        // request.
        String adUnit = adUnitId;

        Preconditions.checkNotNull(this, "context cannot be null");

        ar clientFactory = cr.f.b;
        w50 adapterFactory = new w50();

        tr loaderService = (tr) new wq(clientFactory, this, adUnit, adapterFactory).d(this, false);

        // Both listeners capture this placeholder, so it is looked up once per load.
        FrameLayout adPlaceholder = findViewById(R.id.fl_adplaceholder);

        NativeAd.OnNativeAdLoadedListener networkAdListener = new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                frameLayout.setBackgroundColor(getResources().getColor(R.color.def));
                // Destroys the previous ad before the field is overwritten, so only one native ad
                // stays alive at a time.
                if (conn_screen.this.nativeAd != null)
                {
                    conn_screen.this.nativeAd.destroy();
                }
                conn_screen.this.nativeAd = nativeAd;
                // Only the first successful load, while the container is still GONE, swaps the big
                // placeholder for the ad container; later loads just replace the content.
                if (adPlaceholder.getVisibility()== View.GONE)
                {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    bigAdLayout.setVisibility(View.GONE);
                }
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ads_native_google, null);
                populateAppInstallAdView(nativeAd, adView);



                // Clearing first keeps the placeholder holding a single ad view.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);

            }

            // Registers the icon, headline, body, media and call-to-action views with the ad view,
            // then fills them from the ad's assets.
            private void populateAppInstallAdView(NativeAd nativeAd, NativeAdView adView) {
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                MediaView mediaView= adView.findViewById(R.id.ad_media);
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                // Uses the static screenHeight set in onCreate, so a 1920 px display gives a 384
                // px media view.
                params.height =screenHeight/5;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mediaView.setLayoutParams(params);
                adView.setMediaView(mediaView);

                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


                if (((a90)nativeAd).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(((a90)nativeAd).c.b_3);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }


                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());



                // INVISIBLE rather than GONE keeps the body's space in the layout when the ad has
                // no body text.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }



                // Same rule for the call-to-action button: a missing text hides it but keeps its
                // space.
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // Called after every asset view has been registered and filled.
                adView.setNativeAd(nativeAd);

            }
        };
        try {
            loaderService.V4(new b90(networkAdListener));
        } catch (RemoteException e) {
            v.U1("Failed to add google native ad listener", e);
        }

        try {
            loaderService.b();

        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            new au(new bu());

        }

        AdListener googleAdListener  = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorcode) {
                // Retry once with the backup ad unit while online
                if (isNetworkAvailable() && retryCount == 0)
                {
                    // Incremented before the recursive call. For example, the first failure moves
                    // 0 to 1 and retries with nativeAdId; a second failure sees 1 and stops.
                    retryCount++;
                    adUnitId = Splash_LoadingActivity.nativeAdId;
                    loadNativeAd();
                }
            }

            @Override
            public void onAdLoaded() {
                // After any success the next call starts again from the primary unit. retryCount
                // stays as it is, so no further fallback happens.
                adUnitId = Splash_LoadingActivity.quaternaryAdUnitId;
            }
        };

        try {
            loaderService.F1(new tp(googleAdListener));
        } catch (RemoteException e) {
            v.U1("Failed to set AdListener.", e);
        }


        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderService.b(), cq.a);

        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            adLoader = new AdLoader(this, new au(new bu()), cq.a);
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


    @Override
    public void onBackPressed()
    {
        // Does not call super. Leaving the screen depends on onClosed being invoked.
        AdConfig.show(this, "VPNconnectAct", this,true);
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
     * Returns true only when there is an active network that is both available and connected. Any
     * exception thrown while checking returns false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            return activeNetworkInfo != null
                    && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }
}
