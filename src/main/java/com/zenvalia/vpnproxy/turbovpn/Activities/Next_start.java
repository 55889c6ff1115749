/*
 * Runs a start screen that sets up ads and then hands the user on to MainActivity. On creation it
 * either loads ads at once, when Splash_LoadingActivity.adLoadRequested is set, or first fetches
 * Firebase Remote Config, which can overwrite the static ad unit ids in Splash_LoadingActivity and
 * the AdConfig timing values. Pressing next checks connectivity. It then either opens
 * MainActivity, when the stored "lastopen" value equals LastOpenSaver.currentHour(), or queues a
 * CSV download into the cache directory. loadServersFromCsv reports progress and errors as
 * messages to processHandler. An offline dialog repeats the same decision on retry, and back is
 * routed through AdConfig's interstitial before finishing.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenvalia.vpnproxy.turbovpn.AppOpenManagerNew;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;
import com.zenvalia.vpnproxy.turbovpn.R;

import app.ads.AdConfig;
import app.model.ServerInfo;
import app.vpn.ui.BaseActivity;
import app.vpn.ui.DownloadProgressListener;
import app.vpn.ui.LastOpenSaver;
import app.vpn.ui.ServiceMessageHandler;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANRequestQueue;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Implements AdConfig.CloseListener so AdConfig.show can hand control back through onClosed.
 */
public class Next_start extends BaseActivity implements AdConfig.CloseListener{

    public Button nextButton;

    /**
     * Assigned only at the end of checkAndProceed in this class. loadServersFromCsv sends every
     * one of its messages through it.
     */
    public Handler processHandler;
    /**
     * Looked up and given a max of 100 on each next press, and hidden when no download is needed.
     */
    public NumberProgressBar progressBar;
    public TextView comments;
    public FrameLayout adeptiveLayout;

    /**
     * Container for banner views. onCreate looks it up before any path can call loadBannerAd,
     * which adds views to it.
     */
    public LinearLayout nextLayout;

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Read at construction and again once remote config has set the ids; after a banner load
     * failure it is replaced by Splash_LoadingActivity.bannerAdId for the one retry.
     */
    public String backupBannerId = Splash_LoadingActivity.fallbackAdUnitId;
    /**
     * Holds the "firebase_ads_id" flag from the last successful fetch. When false, the
     * Splash_LoadingActivity id fields keep whatever values they already had.
     */
    public boolean remoteAdIdsEnabled=false;
    public AdView adView;
    public int count = 0;

    /**
     * Set on the first call to openMainActivity and never reset, so this instance starts
     * MainActivity at most once even if both the next button and the dialog retry reach it.
     */
    public boolean requested = false;

    public void fetchRemoteConfig() {

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configBuilder = new FirebaseRemoteConfigSettings.Builder();
        // A zero minimum interval makes each fetch go to the backend instead of returning a cached
        // result.
        configBuilder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(configBuilder, null);

        // The settings task runs on the config's executor, and fetch below starts right after it
        // without waiting for that task to finish.
        Tasks.call(remoteConfig.executor,
                () -> remoteConfig.setConfigSettingsAsync(configSettings));

        // Because the listener is bound to this activity, it is dropped if the activity stops
        // before the fetch completes.
        remoteConfig.fetch().addOnCompleteListener(this, new OnCompleteListener<Void>() {

            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful())
                {

                    remoteConfig.activate();
                    // Recording the request lets later onCreate calls and the dialog retry skip
                    // the fetch and load ads directly.
                    Splash_LoadingActivity.adLoadRequested = true;
                    Log.d(">>>>supervpn event" ,"RemoteConfig_success");
                    MyApplication.firebaseAnalytics.logEvent("RemoteConfig_success", MyApplication.analyticsBundle);
                    remoteAdIdsEnabled = remoteConfig.getBoolean("firebase_ads_id");

                    // Both values come in as doubles and are cast to int, which truncates: for
                    // example, 3.7 becomes 3.
                    AdConfig.showEvery=  (int) remoteConfig.getDouble("inteshow_rat_value");
                    AdConfig.cooldownMillis = (int) remoteConfig.getDouble("ginter_CountDownTimer");

                    Log.d(">>>>>fi----", "firebase_ads_id bool ---" + remoteAdIdsEnabled);
                    // All fifteen id fields below are replaced only when the flag is true.
                    // Otherwise the ads load with the ids already held.
                    if (remoteAdIdsEnabled)
                    {
                        Splash_LoadingActivity.primaryAdUnitId = ""+ remoteConfig.getString("AppOpen_Ad");
                        Splash_LoadingActivity.interstitialAdUnitId = ""+ remoteConfig.getString("google_inter");
                        Splash_LoadingActivity.quaternaryAdUnitId = ""+ remoteConfig.getString("google_native");
                        Splash_LoadingActivity.nativeAdUnitId = ""+ remoteConfig.getString("google_small_native");
                        Splash_LoadingActivity.alternateBannerAdUnitId = ""+ remoteConfig.getString("googal_adeptive_banner");
                        Splash_LoadingActivity.tertiaryAdUnitId = ""+ remoteConfig.getString("google_native_exite");
                        Splash_LoadingActivity.fallbackAdUnitId = ""+ remoteConfig.getString("googal_adeptive_banner_nextAct");
                        Splash_LoadingActivity.bannerAdUnitId = ""+ remoteConfig.getString("googal_adeptive_banner_mainAct");

                        Splash_LoadingActivity.interstitialAdId = ""+ remoteConfig.getString("google_inter_replecId");
                        Splash_LoadingActivity.appOpenAdIdBackup = ""+ remoteConfig.getString("AppOpen_AdreplecId");
                        Splash_LoadingActivity.nativeAdId = ""+ remoteConfig.getString("google_nativereplecId");
                        Splash_LoadingActivity.nativeAdIdBackup = ""+ remoteConfig.getString("google_small_nativereplecId");

                        Splash_LoadingActivity.bannerAdId = ""+ remoteConfig.getString("googal_banner_nextActreplecId");
                        Splash_LoadingActivity.bannerAdIdBackup = ""+ remoteConfig.getString("googa_banner_mainActreplecId");
                        Splash_LoadingActivity.bannerAdIdFallback = ""+ remoteConfig.getString("googal_banner_replecId");
                        Log.d(">>>>>fi----", "google_inter_replecId---" + Splash_LoadingActivity.interstitialAdId +
                                ">>>>>fi----"+  "AppOpen_AdreplecId---"+Splash_LoadingActivity.appOpenAdIdBackup+
                                ">>>>>fi----" +  "google_nativereplecId---"+Splash_LoadingActivity.nativeAdId+
                                ">>>>>fi----"+"google_small_nativereplecId---"+Splash_LoadingActivity.nativeAdIdBackup+
                                ">>>>>fi----"+"googal_banner_nextActreplecId---"+Splash_LoadingActivity.bannerAdId+
                                ">>>>>fi----"+"googa_banner_mainActreplecId---"+Splash_LoadingActivity.bannerAdIdBackup+
                                ">>>>>fi----"+"googal_banner_replecId---"+Splash_LoadingActivity.bannerAdIdFallback);
                    }
                    Log.e("fi----", "AppOpen_Ad---" + Splash_LoadingActivity.primaryAdUnitId +
                            ">>>>>fi----"+  "google_inter---"+Splash_LoadingActivity.interstitialAdUnitId+
                            ">>>>>fi----" +  "google_native---"+Splash_LoadingActivity.quaternaryAdUnitId+
                            ">>>>>fi----"+"google_small_native---"+Splash_LoadingActivity.nativeAdUnitId+
                            ">>>>>fi----"+"googal_adeptive_banner---"+Splash_LoadingActivity.alternateBannerAdUnitId);
                    Log.e("fi----", "google_native_exite---" +Splash_LoadingActivity.tertiaryAdUnitId);
                    Log.e("fi----", "googal_adeptive_banner_nextAct---"+Splash_LoadingActivity.fallbackAdUnitId);
                    Log.e("fi----", "googal_adeptive_banner_mainAct---"+Splash_LoadingActivity.bannerAdUnitId);
                    AdConfig.loadAd(Next_start.this);
                    // Re-read after the ids may have changed, so the banner loaded next uses the
                    // current nextAct banner id rather than the value captured when this object
                    // was built.
                    backupBannerId = Splash_LoadingActivity.fallbackAdUnitId;
                    loadBannerAd();
                    // A manager is constructed only when AppOpenManagerNew.instance is null.
                    if (AppOpenManagerNew.instance == null){
                        new AppOpenManagerNew(MyApplication.instance);}



                } // if task is success
                else {
                    // On failure no banner is loaded and adLoadRequested stays false, so the next
                    // onCreate or online dialog retry fetches again.
                    Log.d(">>>>supervpn event" ,"RemoteConfig_failed");
                     MyApplication.firebaseAnalytics.logEvent("RemoteConfig_failed", MyApplication.analyticsBundle);
                    AdConfig.loadAd(Next_start.this);
                    if (AppOpenManagerNew.instance == null){
                        new AppOpenManagerNew(MyApplication.instance);}



                } // else task failed

            } // onCompleteListener method
        });

    }


    @Override
    public void onClosed() {
        // Calls the superclass back handling directly. Going through this class's onBackPressed
        // would show the interstitial again instead of leaving.
        super.onBackPressed();
        finish();
    }

    /**
     * Opens the main screen with the default server, asking it to connect at once.
     */
    public void connectToServer() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(ServerInfo.class.getCanonicalName(), pickServer());
        intent.putExtra("autoConnection", true);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly. It hands off to the interstitial flow, which
        // calls back into onClosed.
        AdConfig.show(this, "next_act", this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_start);

        // Index 0 is getStackTrace and index 1 is onCreate itself, so indexes 2 to 4 log the three
        // frames that called into onCreate.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        for (int i = 2; i < 5; i++) {
            Log.d(">>>>>>>>>>>....thread..",(i) + " : "+stackTraceElements[i].toString());
        }
         Log.d(">>>>supervpn event" ,"oncreate_next_act");
        MyApplication.firebaseAnalytics.logEvent("oncreate_next_act", MyApplication.analyticsBundle);
        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndProceed(Next_start.this);
            }
        });
        nextLayout = findViewById(R.id.google_banner);

        // With a fetch already recorded, the banner, interstitial and app-open setup start now.
        // Otherwise they wait for fetchRemoteConfig's result, which loads the banner only on
        // success.
        if (Splash_LoadingActivity.adLoadRequested){

            loadBannerAd();
            AdConfig.loadAd(this);
            if (AppOpenManagerNew.instance == null){
                new AppOpenManagerNew(MyApplication.instance);}
        }
        else {
            fetchRemoteConfig();
        }


        adeptiveLayout = findViewById(R.id.fram);
        DisplayMetrics pixelMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(pixelMetrics);


    }



    /**
     * Offline, the method shows the error dialog and still sets up the progress bar and handler
     * that the dialog's retry uses, but starts no download and opens no screen.
     */
    public static void checkAndProceed(Next_start nextActivity) {

        if (nextActivity.isNetworkAvailable()) {

            Log.d(">>>> ", "_online_in intent");
        } else {
            Log.d(">>>> ", "_offline_in intent");
            nextActivity.showNetworkErrorDialog();
        }
        // These views and the bar's max are set on every press, online or offline, before any
        // branch below uses the bar.
        nextActivity.progressBar = nextActivity.findViewById(R.id.number_progress_bar);
        nextActivity.comments = nextActivity.findViewById(R.id.commentsText);
        nextActivity.progressBar.setMax(100);

        // Yields -1 when nothing has been stored under "lastopen".
        int lastOpenTime = PreferenceManager.getDefaultSharedPreferences(nextActivity).getInt("lastopen", -1);

        if (!nextActivity.isNetworkAvailable()) {
            // offline: the dialog above opens the main screen or downloads once its retry is online
        } else if (lastOpenTime == LastOpenSaver.currentHour()) {
            // server list was already downloaded during this hour
            Log.d(">>>> ", " data download success");
            nextActivity.progressBar.setVisibility(View.GONE);
            if (nextActivity.isNetworkAvailable()) {
                Log.d(">>>> ", "_online_in intent");

                openMainActivity(nextActivity);
            } else {
                Log.d(">>>> ", "_offline_in intent");
                nextActivity.showNetworkErrorDialog();
            }

        } else {
            Log.d(">>>> ", "no data download ");
            //data not avilable
            nextActivity.downloadServerList();
        }

        // Created after any download has been queued. ServiceMessageHandler then receives the
        // progress, error and completion messages that loadServersFromCsv posts here.
        nextActivity.processHandler = new Handler(new ServiceMessageHandler(nextActivity));
    }

    /**
     * Any call after the first does nothing for this instance, because requested is checked and
     * set before starting MainActivity.
     */
    public static void openMainActivity(Next_start nextActivity) {
        if (!nextActivity.requested) {
            nextActivity.requested = true;
            nextActivity.startActivity(new Intent(nextActivity, MainActivity.class));
        }
    }


    /**
     * Queues an asynchronous download of the server CSV into the cache directory under a fixed
     * file name. It uses its own OkHttp client with 60-second connect, read and write timeouts.
     * DownloadProgressListener gets progress and LastOpenSaver gets the result.
     */
    public void downloadServerList() {
        String filename = "vpngate.csv";
        String downloadUrl = "https://www.vpngate.net/api/iphone/";
        String cachePath = getCacheDir().getPath();

        ANRequest.DownloadBuilder request = new ANRequest.DownloadBuilder<>(downloadUrl, cachePath, filename);
        // The tag names this request in the shared queue as "downloadCSV".
        request.mTag = "downloadCSV";
        request.mPriority = Priority.MEDIUM;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);

        request.mOkHttpClient = builder.build();
        ANRequest downloader = new ANRequest<>(request);
        downloader.mDownloadProgressListener = new DownloadProgressListener(this);
        downloader.mDownloadListener = new LastOpenSaver(this);
        ANRequestQueue.getInstance().addRequest(downloader);
    }

    /**
     * Replaces the contents of servers_table with the lines of the cached CSV. Every outcome is
     * posted to processHandler: arg1 0 with an error string id in arg2, arg1 2 with the running
     * line count, or arg1 3 at the end.
     */
    public static void loadServersFromCsv(Next_start nextActivity, String filename) {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(nextActivity.getCacheDir().getPath() + "/" + filename));
        } catch (IOException e) {
            e.printStackTrace();
            // If opening fails, the reader stays null, so the table is left untouched and only
            // this error message is sent.
            Message message = new Message();
            message.arg1 = 0;
            message.arg2 = R.string.csv_file_error;
            nextActivity.processHandler.sendMessage(message);
        }

        if (reader != null) {
            try {
                // All old rows are deleted before any line is read, so a read or insert failure
                // partway leaves only the servers inserted before it.
                SQLiteDatabase db = serverList.getWritableDatabase();
                db.delete("servers_table", null, null);
                db.close();

                int i = 0;
                String currentLine;
                while ((currentLine = reader.readLine()) != null) {
                    // the first two lines of the file are not server entries
                    if (i >= 2) {
                        serverList.insertServer(currentLine, 0);
                    }
                    i += 1;
                    Message message = new Message();
                    message.arg1 = 2;
                    // The count includes the two skipped lines. For example, a 10-line file sends
                    // arg2 values 1 through 10 while inserting 8 servers.
                    message.arg2 = i;
                    nextActivity.processHandler.sendMessage(message);
                }
                Message message = new Message();
                message.arg1 = 3;
                // The completion message is posted 200 ms after the last line message and carries
                // no arg2.
                nextActivity.processHandler.sendMessageDelayed(message, 200);
            } catch (Exception e) {
                e.printStackTrace();
                Message message = new Message();
                message.arg1 = 0;
                message.arg2 = R.string.csv_file_error_parsing;
                nextActivity.processHandler.sendMessage(message);
            } finally {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ############################# show banner on nextAct
    public final void loadBannerAd() {

        // Each call logs a load event and builds a new fixed-size BANNER view for the current
        // backupBannerId.
        MyApplication.firebaseAnalytics.logEvent("banner_nextAct_load_m_call", MyApplication.analyticsBundle);
        adView = new AdView(this);
        adView.setAdUnitId(backupBannerId);
        // Each call adds a new ad view to the layout. The one retry after a failed load adds a
        // second view without removing the old one.
        nextLayout.addView(adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(">>>>supervpn " ,"banner_next_act_loaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d(">>>>supervpn event" ,"net_Notconnect_offline");
                MyApplication.firebaseAnalytics.logEvent( "banner_nextAct_" +  "failed" + adError.a, MyApplication.analyticsBundle);
                Log.d(">>>>supervpn " ,"banner_next_act_failed" +
                        " error code "+ adError);

                // Retries only while online, and once: a failure of the replacement id ends there.
                if (isNetworkAvailable() && !Splash_LoadingActivity.bannerAdId.equals(backupBannerId)){
                    // After this assignment the two ids are equal, so a second failure does not
                    // pass the check above.
                    backupBannerId = Splash_LoadingActivity.bannerAdId;
                    loadBannerAd();
                }
            }
        });
    }
    // show banner on nextAct  #############################






    public LinearLayout retryLayout;

    /**
     * Shows a non-cancelable dialog with a transparent window background. The retry area is the
     * only control that dismisses it, and only while the device is online.
     */
    public void showNetworkErrorDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.network_eror);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                             dialog.setCancelable(false);
           retryLayout  = dialog.findViewById(R.id.click);

           retryLayout.setOnClickListener(new View.OnClickListener()   {
            @Override
            public void onClick(View v)  {
            if (isNetworkAvailable()) {
                    dialog.dismiss();

                     // Refetches only while no successful fetch has been recorded, so a retry can
                     // also restart ad setup that an earlier failed fetch skipped.
                     if (!Splash_LoadingActivity.adLoadRequested){

                         fetchRemoteConfig();}


                    int lastOpenTime = PreferenceManager.getDefaultSharedPreferences(Next_start.this).getInt("lastopen", -1);

                    // Makes the same hour check as checkAndProceed. A match opens MainActivity,
                    // and any other stored value starts a new download.
                    if (lastOpenTime == LastOpenSaver.currentHour()) {
                        Next_start.openMainActivity(Next_start.this);
                    } else {
                        downloadServerList();
                    }


                } else {
                    // Offline, the dialog stays open and only this toast appears, so the user can
                    // press retry again.
                    Toast.makeText(Next_start.this, "Please Chack Internet Connection  !!", Toast.LENGTH_SHORT).show();
                }
            }

        });
        dialog.show();
    }
}
