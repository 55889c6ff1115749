/*
 * Lists the available VPN servers by country and sends the chosen one back to the caller. Servers
 * come from BaseActivity.serverList. Each server becomes one entry in two parallel name and code
 * lists, which feed CountryListAdapter, while row clicks go to ServerItemClickListener. When
 * onActivityResult receives non-null data, the server it carries is put into a RESULT_OK intent
 * and the screen finishes. A banner ad loads into bannerLayout with one fallback unit, and back
 * presses go through AdConfig.show, with the real back step in onClosed.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAdLayout;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;
import com.zenvalia.vpnproxy.turbovpn.R;

import app.vpn.ui.BaseActivity;
import app.vpn.ui.ServerItemClickListener;
import app.ads.AdConfig;
import app.ui.adapter.CountryListAdapter;
import app.model.ServerInfo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

public class ser_act extends BaseActivity implements AdConfig.CloseListener
{
    public List<ServerInfo> serverList;
    public RelativeLayout serverLayout;
    public ServerInfo selectedServer = null;
    public ImageView backImage;
    public NativeAdLayout nativeAdLayout;
    public RelativeLayout adBottomLayout;
    public FrameLayout tempLayout;
    String adUnitId = Splash_LoadingActivity.nativeAdUnitId;

    public FrameLayout adPlaceholder;
    public RelativeLayout adBottomContainer;
    public FrameLayout frameLayout;
    public Animation fadeAnimation;
    public AdView bannerAdView;
    /**
     * Starts as the alternate banner unit. The failure listener can replace it once with
     * bannerAdIdFallback.
     */
    public String adUnitId_google = Splash_LoadingActivity.alternateBannerAdUnitId;
    public LinearLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ser);

        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Logs frames 2 through 4 of the current stack, which needs at least five frames.
        for (int index = 2; index < 5; index++) {
            String str = index + " : " + stackTrace[index].toString();
            Log.d(">>>>>>>>>>>....thread..", str);
        }
        AdConfig.show(this, "serverAct", this,false);
        Log.e(">>>>supervpn event", "country_servers_act");
        MyApplication.firebaseAnalytics.logEvent("oncreate_country_servers_act", MyApplication.analyticsBundle);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.abv);
        // Resets the shared connection-attempt counter on Main_ContentsActivity to 1 each time
        // this screen opens.
        Main_ContentsActivity.connectAttempts = 1;

        MyApplication.setCurrentActivity(this);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.abv);
        // The list is used as returned, so BaseActivity.serverList must already be filled before
        // this screen is created.
        serverList = BaseActivity.serverList.getServers();
        serverLayout = findViewById(R.id.abc);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backImage.startAnimation(fadeAnimation);
                onBackPressed();
            }
        });

        Log.e("vvvvvvvvvvvvvv", "chooseCountry...");
        final ArrayList<String> countryName = new ArrayList<String>();
        final ArrayList<String> countryCode = new ArrayList<String>();
        // Adds one name and one code per server, so index i in both lists refers to the same
        // server. The name comes from countryNames when it has an entry for the code, and
        // otherwise from the server's own countryName.
        for (ServerInfo si : serverList) {
            String name = null;
            if (countryNames.get(si.countryCode) != null)
            {
                name = countryNames.get(si.countryCode);
            }
            else {
                name = si.countryName;
            }

            countryName.add(name);
            countryCode.add(si.countryCode);
        }
        Log.e("vvvvvvvvvvvvvv", "chooseCountry...");
        ListView list = findViewById(R.id.homeCountryList);

        Log.e("vvvvvvvvvvvvvv", "listView..." + list);

        // The adapter is given the application context, not this activity.
        list.setAdapter(new CountryListAdapter(getApplicationContext(), countryName, countryCode));


        // Row clicks are handled by ServerItemClickListener, which is given this activity.
        list.setOnItemClickListener(new ServerItemClickListener(ser_act.this));

        Log.e("vvvvvvvvvvvvvv", "countryList..." + serverList);

        tempLayout = findViewById(R.id.lytTemp);

        adBottomLayout = findViewById(R.id.ad_bottom);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adBottomContainer = findViewById(R.id.ad_bottom);
        frameLayout = findViewById(R.id.fram);
        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);

        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                networkInfo.isConnected();
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        bannerLayout = findViewById(R.id.google_banner);
        // Runs last, after bannerLayout has been found, because loadBannerAd adds its view to it.
        loadBannerAd();




    }

    /**
     * Each call creates a new banner view and adds it to bannerLayout. A failure while online
     * switches to bannerAdIdFallback and calls this again once; a failure of the fallback ends
     * there. The listener is attached after the load call starts.
     */
    public final void loadBannerAd() {
        MyApplication.firebaseAnalytics.logEvent("banner_serverAct_load_m_call", MyApplication.analyticsBundle);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(adUnitId_google);
        bannerLayout.addView(bannerAdView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The size is set before loadAd is called.
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.loadAd(adRequest);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                MyApplication.firebaseAnalytics.logEvent("banner_serverAct_failed_"+errorCode.a, MyApplication.analyticsBundle);
                Log.d(">>>>supervpn ", "banner_servert_act_failed error code " + errorCode);
                boolean connected = false;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                        connected = true;
                    }
                } catch (Exception e) {
                    Log.e("Connectivity Exception", e.getMessage());
                }
            // Example: if the alternate unit fails while online, the ids differ, so the fallback
            // is tried. If the fallback then fails, the ids are equal and nothing more happens.
            // When the device is offline, no retry is made at all.
            if (connected && !Splash_LoadingActivity.bannerAdIdFallback.equals(adUnitId_google))
                {
                    adUnitId_google = Splash_LoadingActivity.bannerAdIdFallback;
                    loadBannerAd();
                }
            }

            @Override
            public void onAdLoaded() {
                Log.d(">>>>supervpn ", "banner_next_act_loaded");
            }
        });
    }

    @Override
    public void onClosed() {
        // Calls the superclass implementation instead of the override below, so AdConfig.show is
        // not reached again. finish then ends the screen.
        super.onBackPressed();
            finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("vvvvvvvvvvvvvv", "onActivityResult...bdb......" + data);
        Log.e("vvvvvvvvvvvvvv", "onActivityResult...bfd......i" + requestCode);
        Log.e("vvvvvvvvvvvvvv", "onActivityResult.....i2.bdfb...i" + resultCode);
        Log.e("vvvvvvvvvvvvvv", "Server.class.getCanonicalName()..i" + ServerInfo.class.getCanonicalName());

        // requestCode and resultCode are only logged and never checked. Any non-null data ends the
        // screen, while null data leaves it open.
        if (data != null) {
            // The extra is keyed by ServerInfo's canonical class name, and the same key is used
            // for the outgoing intent. If the extra is missing, a null server is passed on.
            selectedServer = data.getParcelableExtra(ServerInfo.class.getCanonicalName());
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(ServerInfo.class.getCanonicalName(), selectedServer);
            setResult(RESULT_OK, intent);

            finish();
        }
    }
    @Override
    public void onBackPressed()
    {
        // Shows an ad with true instead of going back directly; the actual back step happens in
        // onClosed.
        AdConfig.show(this, "serverAct", this,true);
    }
}
