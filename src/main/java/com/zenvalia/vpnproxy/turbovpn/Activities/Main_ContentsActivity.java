/*
 * Runs the main VPN screen: it chooses a server, turns its base64 OpenVPN config into a
 * VpnProfile, asks for VPN permission and starts the tunnel, then follows the VPN's status and
 * traffic broadcasts to update labels, the connect button and a session stopwatch. A connect
 * attempt runs connectToServer and then onActivityResult with code 70. An AutoSwitchTask can move
 * to another server if no Connected status arrives in time, and servers picked on the list screen
 * come back through code 200. Much state is static and shared with other classes:
 * BaseActivity.connectedServer, the status views and the stopwatch. The stopwatch is saved to the
 * "stopwatch" preferences in onStop and rebuilt in onCreate and onRestart, while a TimerStop
 * service counts in between. Native ads fill the main screen and the exit dialog, and onCreate
 * must build the dialog before loadDialogAd runs.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.material.navigation.NavigationView;
import com.zenvalia.vpnproxy.turbovpn.Activities.count.TimerStop;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;
import com.zenvalia.vpnproxy.turbovpn.R;

import de.blinkt.openvpn.core.OpenVPNService;

import h.x.v;

import app.ads.AdConfig;
import app.model.ServerInfo;
import app.vpn.ui.BaseActivity;
import app.turbo.vpn.core.screens.BottomFacebookAdListener;
import app.turbo.vpn.core.screens.DialogFacebookAdListener;
import app.turbo.vpn.core.screens.FeaturedAdapter;
import app.turbo.vpn.core.screens.VpnStarter;
import app.ui.timer.CountdownTimer;
import app.vpn.ui.DisconnectClickListener;
import app.vpn.ui.DismissClickListener;
import app.vpn.ui.MainAdListener;
import app.vpn.ui.NativeAdBinder;
import app.vpn.ui.NativeAdLoadedListener;
import app.vpn.ui.NativeAdLoader;
import app.vpn.ui.PrefsHolder;
import com.google.android.gms.ads.AdLoader;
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
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public abstract class Main_ContentsActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Reset to 0 in onCreate and onResume; handleVpnStatus opens the connected screen only while
     * it is 0 and connScreenShown is false.
     */
    public static int connectAttempts;
    /**
     * Cleared in handleVpnStatus when the tunnel reports Connected, just before a new stopwatch is
     * started.
     */
    public static boolean autoConnectFlag;
    public static boolean isRunning;
    public static boolean adShown;
    /**
     * Display height in pixels, filled in onCreate; a fifth of it becomes the height of the exit
     * dialog's spacer.
     */
    public static int screenHeight;
    /**
     * Static views are shared by every instance and are reassigned by each onCreate, so they point
     * at the most recently created screen.
     */
    public static ImageView connectButton;
    public static TextView connectionStateText;
    public static TextView timerText;
    // these are the resources needed to manipulate the stopwatch
    public static SharedPreferences stopwatchPrefs;
    /**
     * Taken from stopwatchPrefs in onCreate; both work on the same "stopwatch" file that
     * restoreStopwatch, clearStopwatchPrefs and onStop read and write.
     */
    public static SharedPreferences.Editor stopwatchEditor;
    public static TextView downloadText;
    public static TextView uploadText;
    /**
     * Current in-screen stopwatch. It is replaced by a zero timer on each connect, restarted when
     * the tunnel reports Connected, and set to null by onStop after its state is saved.
     */
    public static CountdownTimer stopwatch;
    /**
     * Gate for the connected screen: set true in onPause and right after that screen opens, set
     * false in onResume, so it opens at most once per resume.
     */
    public static boolean connScreenShown = false;
    public static boolean stopwatchStarted = false;
    /**
     * Handler given to every CountdownTimer built in this class.
     */
    public static Handler uiHandler = new Handler();

    public Toolbar toolbar;
    /**
     * Timer for the current connect attempt; connectToServer cancels the previous one before
     * starting a new one, and a NOPROCESS status cancels it too.
     */
    public AutoSwitchTask switchTask;
    public RelativeLayout connectionLayout;
    public Dialog exitDialog;
    public Animation clickAnimation;
    public RelativeLayout dataLayout;
    public LottieAnimationView loadingView;
    public RecyclerView serverRecycler;
    public FrameLayout adBigContainer;
    public LottieAnimationView connectLoadingView;
    public FrameLayout dialogFrame;
    public FrameLayout adPlaceholder;
    public FrameLayout mainFrame;
    public RelativeLayout adBottomLayout;
    public NativeAdLayout dialogAdLayout;
    public LinearLayout dialogTopLayout;
    public LinearLayout dialogAdContent;
    public Space dialogSpace;
    public ImageView vpnDetailsImage;
    public RelativeLayout abcLayout;
    public NativeAdLayout mainAdLayout;
    /**
     * Parsed by connectToServer; onActivityResult starts it when request 70 succeeds, so it must
     * be set before that result arrives.
     */
    public VpnProfile vpnProfile;
    public LinearLayout mainAdContent;
    /**
     * Google native ads; onDestroy destroys each one that is non-null.
     */
    public com.google.android.gms.ads.nativead.NativeAd dialogAdLoader;
    public NativeAd bottomNativeAd;
    public NativeAd dialogNativeAd;
    public FrameLayout tempFrame;
    public com.google.android.gms.ads.nativead.NativeAd bottomAdBanner;
    public RelativeLayout exitButton;
    public RelativeLayout cancelButton;
    public RelativeLayout ratingButton;
    public RelativeLayout serverListButton;
    public ImageView categoryButton;
    public RelativeLayout bottomAdContainer;
    public DrawerLayout mDrawerLayout;
    public TextView flagNameText;
    public RelativeLayout footerLayout;
    public ImageView connectionStatusImage;
    public ImageView crownImage;
    public ImageView flagImage;
    public ImageView flagImageSecond;
    public RelativeLayout fastLayout;
    /**
     * True from onPause until onResume; while true, a Connected status does not write the
     * show_rating preference.
     */
    public boolean appPaused;
    /**
     * Remote interface of the OpenVPN service, set when vpnConnection connects and cleared when it
     * disconnects; null means there is no bound service to stop.
     */
    public IOpenVPNServiceInternal vpnService;
    public ImageView melonImage;
    public LottieAnimationView animationView;
    public RecyclerView freeServerRecycler;
    /**
     * Read from the starting or result intent. When true, a failed attempt always stops and
     * switches server, whatever the automaticSwitching preference says.
     */
    public boolean fastConnection;
    public BroadcastReceiver statusReceiver;
    public BroadcastReceiver trafficReceiver;
    public LinearLayout serverButton;
    public LinearLayout vipButton;
    public LinearLayout settingButton;
    public LinearLayout starButton;
    public LinearLayout shareButton;
    public LinearLayout moreAppsButton;
    public LinearLayout privacyButton;
    public TextView connectionStatusText;
    public Handler uiHandlerMain = new Handler();
    /**
     * The first traffic broadcast while connected blanks both counters instead of reading the
     * extras; later ones show the session values.
     */
    public boolean firstTraffic = true;
    /**
     * Read from the Splash_LoadingActivity field when this object is built, so a later
     * reassignment of that static field does not reach this instance.
     */
    public String nativeAdUnitId = Splash_LoadingActivity.quaternaryAdUnitId;

    /**
     * Bound by the connect button when a tunnel is already up, so the disconnect dialog can reach
     * the service; onPause unbinds it only when serviceBound is true.
     */
    public ServiceConnection vpnConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the AIDL proxy that the stopVPN calls go through.
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            vpnService = null;
        }
    };

    public long lastTime;
    public long savedTime;
    public long savedTimeAlt;
    public boolean serviceBound;
    /**
     * Set by handleVpnStatus from the status ordinal and read by AutoSwitchTask to decide whether
     * the attempt failed.
     */
    public boolean vpnConnected;
    /**
     * Server this screen shows and connects to; isVpnConnected compares it with
     * BaseActivity.connectedServer by IP.
     */
    public ServerInfo currentServer;
    public long lastStartTime;

    /**
     * These are only defaults; currentServer is filled in onCreate and replaced by later server
     * choices.
     */
    public Main_ContentsActivity() {
        new Handler(Looper.getMainLooper());
        this.lastTime = 0L;
        this.savedTime = 0L;
        this.savedTimeAlt = 0L;
        this.serviceBound = false;
        this.vpnConnected = false;
        this.currentServer = null;
        this.lastStartTime = 0L;
    }

    /**
     * Stops the connecting animation and marks the connected profile as disconnected in
     * ProfileManager. AutoSwitchTask calls it before it moves to the next server.
     */
    public static void stopVpn(Main_ContentsActivity activity) {
        activity.connectLoadingView.pauseAnimation();
        activity.connectLoadingView.cancelAnimation();
        ProfileManager.setConntectedVpnProfileDisconnected(activity);
        new OpenVPNService();

        Log.e("TAG", "stopVpn::::: ");
    }

    /**
     * This must run after exitDialog is built, because the ad placeholder is looked up inside it.
     * Each setup step logs its RemoteException and continues. A failed build falls back to a
     * loader wrapping a failed placeholder.
     */
    public static void loadDialogAd(Main_ContentsActivity mainAct) {
        String adUnitId = Splash_LoadingActivity.tertiaryAdUnitId;
        Preconditions.checkNotNull(mainAct, "context cannot be null");
        ar adClient = cr.f.b;
        w50 adapterCreator = new w50();
        tr builder = (tr) new wq(adClient, mainAct, adUnitId, adapterCreator).d(mainAct, false);
        // The placeholder is looked up in the exit dialog's layout, not the activity's, so
        // exitDialog must already exist; a null dialog throws here.
        FrameLayout placeholder = mainAct.exitDialog.findViewById(R.id.fl_adplaceholder);
        NativeAdBinder nativeListener = new NativeAdBinder(mainAct, placeholder);
        try {
            builder.V4(new b90(nativeListener));
        } catch (RemoteException e) {
            v.U1("Failed to add google native ad listener", e);
        }
        try {
            builder.b();
        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            new au(new bu());
        }
        // A NativeAdLoader is attached as the general listener, alongside the NativeAdBinder that
        // is handed the exit dialog's placeholder.
        NativeAdLoader adListener = new NativeAdLoader(mainAct);
        try {
            builder.F1(new tp(adListener));
        } catch (RemoteException e) {
            v.U1("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(mainAct, builder.b(), cq.a);
        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            adLoader = new AdLoader(mainAct, new au(new bu()), cq.a);
        }
        qt requestBuilder = new qt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rt adRequest = new rt(requestBuilder);
        try {
            // The load is sent once; a RemoteException is logged and no retry follows.
            adLoader.c.n0(adLoader.a_5.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            v.N1("Failed to load ad.", e);
        }
    }

    /**
     * Runs the same steps as loadDialogAd for the main screen. The unit ID comes from
     * nativeAdUnitId and the ad goes to adPlaceholder in the activity layout, with no early build
     * step and no dialog lookup. adPlaceholder is assigned in onCreate, so calls must come after
     * it. A failed step is logged and the next one still runs, and a failed build falls back to a
     * loader wrapping a failed placeholder.
     */
    public static void loadMainAd(Main_ContentsActivity mainAct) {
        String adUnitId = mainAct.nativeAdUnitId;
        Preconditions.checkNotNull(mainAct, "context cannot be null");
        ar adClient = cr.f.b;
        w50 adapterCreator = new w50();
        tr builder = (tr) new wq(adClient, mainAct, adUnitId, adapterCreator).d(mainAct, false);
        NativeAdLoadedListener nativeListener = new NativeAdLoadedListener(mainAct, mainAct.adPlaceholder);
        try {
            builder.V4(new b90(nativeListener));
        } catch (RemoteException e) {
            v.U1("Failed to add google native ad listener", e);
        }
        NativeAdLoader adListener = new NativeAdLoader(mainAct);
        try {
            builder.F1(new tp(adListener));
        } catch (RemoteException e) {
            v.U1("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(mainAct, builder.b(), cq.a);
        } catch (RemoteException e) {
            v.N1("Failed to build AdLoader.", e);
            adLoader = new AdLoader(mainAct, new au(new bu()), cq.a);
        }
        qt requestBuilder = new qt();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rt adRequest = new rt(requestBuilder);
        try {
            adLoader.c.n0(adLoader.a_5.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            v.N1("Failed to load ad.", e);
        }
    }

    /**
     * The drawer is closed only if it is open, so calling this when it is closed does nothing.
     */
    public static void closeDrawer(Main_ContentsActivity mainAct) {
        if (mainAct.mDrawerLayout.isDrawerOpen(Gravity.START)) {
            // Passing false makes closeDrawers close every drawer, not only drawers that are
            // peeking.
            mainAct.mDrawerLayout.closeDrawers(false);
        }
    }

    //Counter timer
    public void restoreStopwatch() {
        // Reads the values that onStop saved in the "stopwatch" file. An empty or "0" time gives a
        // fresh, unstarted timer at zero.
        SharedPreferences prefs = getSharedPreferences("stopwatch", MODE_PRIVATE);

        String rememberedTime = prefs.getString("rememberedTime", "");
        if (rememberedTime.equalsIgnoreCase("") || rememberedTime.equalsIgnoreCase("0")) {
            stopwatch = new CountdownTimer(uiHandler, timerText, 0L, this);
            return;
        }
        // onStop writes the time, state and closing moment together; if closingMoment were
        // missing, parsing its empty default would throw NumberFormatException.
        long remembered = Long.parseLong(rememberedTime);
        String rememberedState = prefs.getString("rememberedState", "");
        long closingMoment = Long.parseLong(prefs.getString("closingMoment", ""));
        // A stopwatch saved as running keeps counting while the screen is away: 60000 ms saved at
        // moment T and restored at T+5000 resumes at 65000 ms. One saved as paused just shows its
        // saved value.
        if (rememberedState.equals("started")) {
            long deltaMilis = System.currentTimeMillis() - closingMoment;
            remembered += deltaMilis;
        } else if (rememberedState.equals("paused")) {
            String time = CountdownTimer.formatElapsed(remembered);
            timerText.setText(time);
        }
        CountdownTimer tempSW = new CountdownTimer(uiHandler, timerText, remembered, this);
        stopwatch = tempSW;
        // The timer is started with state "started" and then given back the saved state, so a
        // paused timer also has start() called but ends up marked "paused".
        tempSW.state = "started";
        tempSW.start();
        stopwatch.state = rememberedState;
    }

    public final boolean isVpnConnected() {
        // True only while the VPN is up for the server this screen holds in currentServer.
        ServerInfo server = BaseActivity.connectedServer;
        // Both servers must be set and share the same serverIp; only then does VpnStatus decide.
        if (server != null && this.currentServer != null && server.serverIp.equals(this.currentServer.serverIp)) {
            return VpnStatus.isVPNActive();
        }
        return false;
    }

    /**
     * Loads the current server's base64 OpenVPN config into a VpnProfile and registers it with
     * ProfileManager. On success it resets the stopwatch, starts the auto-switch timer, records
     * the server as connected and asks for VPN permission. If permission is already held, it goes
     * straight to onActivityResult with code 70, which starts the tunnel. Any failure, including a
     * null currentServer, ends in the error toast.
     */
    @SuppressLint("WrongConstant")
    public final void connectToServer() {
        boolean profileLoaded;
        try {
            Log.e("vvvvvvvvvvv", "currentServer............" + currentServer);
            Log.e("vvvvvvvvvvv", "currentServer............" + currentServer.countryName);
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
            // outer handler catches.
            byte[] data = Base64.decode(currentServer.configFile, 0);
            ConfigParser parser = new ConfigParser();
            try {
                parser.parseConfig(new InputStreamReader(new ByteArrayInputStream(data)));
                this.vpnProfile = parser.convertProfile();
                // The profile takes the server's country name as its display name.
                this.vpnProfile.mName = this.currentServer.countryName;
                ProfileManager profileManager = ProfileManager.getInstance(this);
                VpnProfile profile = this.vpnProfile;
                // The profile is stored in the manager's map under the string form of its UUID. A
                // profile with the same key replaces the earlier one.
                profileManager.profiles.put(profile.mUuid.toString(), profile);
                profileLoaded = true;
            } catch (ConfigParser.ConfigParseError | IOException parseError) {
                parseError.printStackTrace();
                profileLoaded = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            profileLoaded = false;
        }

        if (profileLoaded) {
            // Only an existing stopwatch is reset, and its saved values are cleared so
            // restoreStopwatch will not resume the previous session's time.
            CountdownTimer temp = stopwatch;
            if (temp != null) {
                temp.running = false;
                temp.stop();
                stopwatch = null;

                stopwatch = new CountdownTimer(uiHandler, timerText, 0L, this);
                clearStopwatchPrefs();
            }

            timerText.setText("00:00:00");
            // The background timer service, if it has an instance, is stopped as well.
            TimerStop timerService = TimerStop.instance;
            if (timerService != null) {
                timerService.stopTimer();
            }

            loadingView.setVisibility(View.VISIBLE);

            // The task waits the auto-switch delay, then decides whether the attempt failed. A new
            // task is created for each attempt, and the previous attempt's task is cancelled.
            if (switchTask != null) {
                switchTask.cancel(false);
            }
            switchTask = new AutoSwitchTask();
            switchTask.execute();
            this.connectLoadingView.playAnimation();

            // The server is recorded as connected before permission is asked, so isVpnConnected
            // matches it and status broadcasts for this attempt are handled.
            BaseActivity.connectedServer = currentServer;
            Log.e("vvvvvvvvvvvvv", "connectedServer..........." + BaseActivity.connectedServer);

            // prepare returns an intent only when the user must still grant VPN permission;
            // otherwise it returns null and the result path is called directly. Request code 70 is
            // the one onActivityResult uses to start the profile.
            Intent intent = VpnService.prepare(Main_ContentsActivity.this);
            Log.e("vvvvvvvvvvvvv", "prepare..........." + intent);

            if (intent != null) {
                VpnStatus.updateStateString(
                        "USER_VPN_PERMISSION",
                        "",
                        R.string.state_user_vpn_permission,
                        ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                try {
                    // If no activity handles the consent intent, only an error is logged; the
                    // auto-switch task started above still runs.
                    startActivityForResult(intent, 70);
                } catch (ActivityNotFoundException ane) {
                    VpnStatus.logError(R.string.no_vpn_support_image);
                }
            } else {
                onActivityResult(70, Activity.RESULT_OK, null);
            }
        } else {
            Toast.makeText(this, getString(R.string.server_error_loading_profile), Toast.LENGTH_SHORT).show();
        }
    }

    public final void handleVpnStatus(Intent trafficIntent) {
        if (isVpnConnected()) {
            // valueOf needs the exact name of a ConnectionStatus constant in the status extra; any
            // other value throws IllegalArgumentException.
            ConnectionStatus vpnStatus = ConnectionStatus.valueOf(trafficIntent.getStringExtra("status"));
            // Ordinal 0 marks the tunnel as up; any status other than ordinal 5 marks it down
            int stateIndex = vpnStatus.ordinal();
            if (stateIndex == 0) {
                vpnConnected = true;
                // The show_rating flag is written only while the screen is in the foreground.
                if (!appPaused)
                    PrefsHolder.getPrefs().edit().putBoolean("show_rating", false).apply();
                Toast.makeText(this, "Server Connected", Toast.LENGTH_SHORT).show();
                Log.e(">>>>supervpn event", "vpn_connected_success");
                MyApplication.firebaseAnalytics.logEvent("vpn_connected_success", MyApplication.analyticsBundle);
            } else if (stateIndex != 5) {
                vpnConnected = false;
            }

            String curStateText;
            // The label is the text before the first colon of the last log message; for example
            // "Connected: ok" gives "Connected".
            if (VpnStatus.getLastCleanLogMessage(getApplicationContext()).length() > 23) {
                curStateText = VpnStatus.getLastCleanLogMessage(getApplicationContext()).split(":")[0];
            } else {
                curStateText = VpnStatus.getLastCleanLogMessage(getApplicationContext()).split(":")[0];
            }

            if (curStateText.equals("Connected")) {
                loadingView.setVisibility(View.GONE);

                // Flags are drawables named by the lower-case country code. "do" is a Java keyword
                // and cannot be a resource name, so that code maps to "dom". getIdentifier returns
                // 0 for an unknown name.
                String secondName = currentServer.countryCode.toLowerCase();
                String name = "";
                if (!secondName.equals("do")) {
                    name = secondName;
                } else {
                    name = "dom";
                }

                Log.e("vvvvvvvvvvvvvvvvv", " Main_ContentsActivity.main " + Main_ContentsActivity.connectAttempts);
                Log.e("vvvvvvvvvvvvvvvvv", "timer1 " + Main_ContentsActivity.connectAttempts);
                // Opens the connected screen only for the first Connected status after a resume,
                // passing the current counters, country name, IP and flag resource ID.
                if (Main_ContentsActivity.connectAttempts == 0 && !Main_ContentsActivity.connScreenShown) {
                    connScreenShown = true;
                    Intent intent = new Intent(this, conn_screen.class);
                    intent.putExtra("Downlodetext", downloadText.getText());
                    intent.putExtra("Uplodetext", uploadText.getText());
                    intent.putExtra("contryname", countryNames.get(currentServer.countryCode) != null ? countryNames.get(currentServer.countryCode) : currentServer.countryName);
                    intent.putExtra("ipadress", currentServer.serverIp);
                    int id = getResources().getIdentifier(name, "drawable", getPackageName());
                    intent.putExtra("flaglocation", id);
                    startActivity(intent);
                }

                // The old stopwatch is discarded and its saved values cleared; the timer built
                // here is replaced a few lines below by one that is started.
                if (stopwatch != null) {
                    stopwatch.running = false;
                    stopwatch.stop();
                    stopwatch = null;

                    // buildu jaunu timeri
                    stopwatch = new CountdownTimer(uiHandler, timerText, 0L, this);

                    clearStopwatchPrefs();
                }
                timerText.setText("00:00:00");
                TimerStop timerService = TimerStop.instance;
                if (timerService != null) {
                    timerService.stopTimer();
                }
                // Create the stopwatch again; a disconnect had set autoConnectFlag, which stops its display.
                autoConnectFlag = false;
                stopwatch = new CountdownTimer(uiHandler, timerText, 0L, this);
                stopwatch.state = "started";
                stopwatch.start();
                connectButton.setImageResource(R.drawable.conn_figma);
            } else {
                // Any label other than "Connected" shows the disconnected button image.
                connectButton.setImageResource(R.drawable.diss_figma);
            }
            connectionStateText.setText(curStateText);
        }

        // Checked on every status broadcast, even when isVpnConnected is false. The one-second
        // sleep runs on the thread delivering the broadcast, which is the main thread for a
        // receiver registered without a handler. If the VPN is still down afterwards, the attempt
        // is treated as ended and connectedServer is cleared.
        String state = trafficIntent.getStringExtra("detailstatus");
        if (state.equals("NOPROCESS")) {
            try {
                TimeUnit.SECONDS.sleep(1);
                if (!VpnStatus.isVPNActive()) {
                    vpnConnected = false;
                    if (switchTask != null) {
                        switchTask.cancel(false);
                    }
                    connectionStateText.setText(R.string.server_not_connected);
                    BaseActivity.connectedServer = null;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the activity; stops the background timer only if its service has an
     * instance. onDestroy and onRestart call it.
     */
    public synchronized void stopTimerService() {
        TimerStop timerService = TimerStop.instance;
        Log.e("vvvvvvvvvvvv", "service......." + timerService);
        if (timerService != null) {
            timerService.stopTimer();
        }
    }

    /**
     * Handles two request codes: 70 from connectToServer's permission step, which starts
     * vpnProfile, and 200 from the server list screen. For 200 the running profile is marked
     * disconnected and any bound service is told to stop. The chosen server is then read from the
     * result and shown, and connectToServer runs for it.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.e("vvvvvvvvvvvvvv", "onActivityResult..-.......");
        Log.e("vvvvvvvvvvvvvv", "onActivityResult.........i" + requestCode);
        Log.e("vvvvvvvvvvvvvv", "onActivityResult.....i2....i" + resultCode);
        if (resultCode == RESULT_OK && requestCode == 70) {
            VpnStarter.start(this.vpnProfile, this.getBaseContext());
        }
        if (resultCode == RESULT_OK && requestCode == 200) {

            ProfileManager.setConntectedVpnProfileDisconnected(this);

            // The stop call is made only while the service is bound; otherwise only ProfileManager
            // is updated.
            if (vpnService != null) {
                try {
                    vpnService.stopVPN(false);
                } catch (RemoteException e) {
                    VpnStatus.logException(e);
                }
            }
            intent.getBooleanExtra("autoConnection", false);
            fastConnection = intent.getBooleanExtra("fastConnection", false);
            // The result must carry a ServerInfo under the class's canonical name. Without it
            // currentServer is null and the flag lookup below throws, and a null result intent
            // throws even earlier.
            currentServer = intent.getParcelableExtra(ServerInfo.class.getCanonicalName());
            Log.e("vvvvvvvvvvvvvv", "connectedServer.........i" + BaseActivity.connectedServer);
            Log.e("vvvvvvvvvvvvvv", "connectedServer........connectedServer-.i" + BaseActivity.connectedServer);
            String secondName = currentServer.countryCode.toLowerCase();
            String name = "";
            if (!secondName.equals("do")) {
                name = secondName;
            } else {
                name = "dom";
            }
            int id = this.getResources().getIdentifier(name, "drawable", this.getPackageName());
            flagImage.setImageResource(id);
            flagNameText.setText(countryNames.get(currentServer.countryCode) != null ? countryNames.get(currentServer.countryCode) : currentServer.countryName);
            connectToServer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Logs three frames of the current stack, at indices 2 to 4.
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (int idx = 2; idx < 5; idx++) {
            Log.d(">>>>>>>>>>>....thread..", idx + " : " + elements[idx].toString());
        }

        AdConfig.show(this, "mainAct", null, false);
        Log.e(">>>>supervpn event", "main_act");
        Bundle bundle = new Bundle();
        MyApplication.firebaseAnalytics.logEvent("main_act", bundle);

        // Reset so the first Connected status after this start can open the connected screen.
        connectAttempts = 0;

        dataLayout = findViewById(R.id.data);
        toolbar = findViewById(R.id.toolbar);
        connectionStatusText = findViewById(R.id.connection_status);
        connectionStatusImage = findViewById(R.id.connection_status_image);
        vpnDetailsImage = findViewById(R.id.vpn_details);
        connectButton = findViewById(R.id.connect_btn);
        serverListButton = findViewById(R.id.btnServerList);
        connectLoadingView = findViewById(R.id.loadingAnimation);
        abcLayout = findViewById(R.id.abc);
        connectionStateText = findViewById(R.id.connection_state);
        footerLayout = findViewById(R.id.footer);
        downloadText = findViewById(R.id.txt_in_bytes);
        uploadText = findViewById(R.id.txt_out_bytes);
        crownImage = findViewById(R.id.ic_crown);
        flagImage = findViewById(R.id.flag_image);
        loadingView = findViewById(R.id.loding);
        melonImage = findViewById(R.id.img_melon);
        flagNameText = findViewById(R.id.flag_name);
        flagImageSecond = findViewById(R.id.flag_image_1);
        fastLayout = findViewById(R.id.linear_fast);
        freeServerRecycler = findViewById(R.id.rcv_free);

        serverRecycler = findViewById(R.id.recycler_view);

        // Shuffling reorders the shared featured list in place. Other users of
        // Splash_LoadingActivity.featuredItems see the new order.
        if (!Splash_LoadingActivity.featuredItems.isEmpty()) {
            Collections.shuffle(Splash_LoadingActivity.featuredItems);
            serverRecycler.setVisibility(View.VISIBLE);
            serverRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            serverRecycler.setAdapter(new FeaturedAdapter(Main_ContentsActivity.this, Splash_LoadingActivity.featuredItems));
        } else {
            serverRecycler.setVisibility(View.GONE);
        }

        // The header flag and name come from the already connected server if there is one, else
        // from pickServer. Both branches show the connected button image, and onResume later sets
        // the right one.
        if (BaseActivity.connectedServer != null) {
            currentServer = BaseActivity.connectedServer;
            String secondName = currentServer.countryCode.toLowerCase();
            String name = "";
            if (!secondName.equals("do")) {
                name = secondName;
            } else {
                name = "dom";
            }

            connectButton.setImageResource(R.drawable.conn_figma);
            int id = getResources().getIdentifier(name, "drawable", getPackageName());
            flagImage.setImageResource(id);
            flagNameText.setText(countryNames.get(currentServer.countryCode) == null ? currentServer.countryName : countryNames.get(currentServer.countryCode));

        } else {
            currentServer = pickServer();

            String secondName = currentServer.countryCode.toLowerCase();
            String name = "";
            if (!secondName.equals("do")) {
                name = secondName;
            } else {
                name = "dom";
            }

            connectButton.setImageResource(R.drawable.conn_figma);
            int id = getResources().getIdentifier(name, "drawable", getPackageName());
            flagImage.setImageResource(id);
            flagNameText.setText(countryNames.get(currentServer.countryCode) == null ? currentServer.countryName : countryNames.get(currentServer.countryCode));
        }

        Log.e("vvvvvvvvvv", "abc.........." + connectionStateText.getText());

        // Register broadcast receivers
        statusReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                handleVpnStatus(intent);
            }
        };

        // Both receivers are registered here for the activity's lifetime and unregistered in
        // onDestroy. Each handler assumes the views looked up above already exist.
        registerReceiver(statusReceiver, new IntentFilter("de.blinkt.openvpn.VPN_STATUS"));
        trafficReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                updateTrafficText(intent);
            }
        };
        registerReceiver(trafficReceiver, new IntentFilter("traffic_action"));

        // Starts as not connected; if a tunnel is up for the current server, the label is replaced
        // further down.
        connectionStateText.setText(R.string.server_not_connected);

        Intent intent = this.getIntent();
        boolean autoConnection = intent.getBooleanExtra("autoConnection", false);
        fastConnection = intent.getBooleanExtra("fastConnection", false);

        // A server in the intent wins over the one chosen above, falling back to the connected
        // server; if both are null, the details panel is left as laid out.
        currentServer = intent.getParcelableExtra(ServerInfo.class.getCanonicalName());
        if (currentServer == null) {
            currentServer = BaseActivity.connectedServer;
        }
        if (currentServer == null) {
            Log.e("vvvvvvvvvvvvvvv", "oncreate......dvvdf........");
        } else {
            String secondName = currentServer.countryCode.toLowerCase();
            String name = "";
            if (!secondName.equals("do")) {
                name = secondName;
            } else {
                name = "dom";
            }

            int id = getResources().getIdentifier(name, "drawable", getPackageName());
            ImageView imgViewServerFlag = this.findViewById(R.id.serverFlag);
            imgViewServerFlag.setImageResource(id);
            TextView serverCountry = findViewById(R.id.serverCountry);
            serverCountry.setText((countryNames.get(currentServer.countryCode) == null ? currentServer.countryName : countryNames.get(currentServer.countryCode)));

            TextView serverIP = findViewById(R.id.serverIP);
            serverIP.setText(currentServer.serverIp);
            TextView serverCityText = findViewById(R.id.serverCity);
            serverCityText.setText(currentServer.city);
            // The lookup's answer comes back through onDataReady, which rewrites the city text.
            fetchIpInfo(Collections.singletonList(currentServer));
            TextView severSession = findViewById(R.id.serverSessions);
            severSession.setText(String.valueOf(currentServer.load));
            TextView severPing = findViewById(R.id.serverPing);
            severPing.setText(currentServer.pingMs + " " + this.getString(R.string.ms));
            // Speed is parsed as an int, divided by 1048576 and rounded up to three places:
            // "1000000" gives 0.95367... and shows as 0.954. A non-integer string throws
            // NumberFormatException.
            double temp = Integer.parseInt(currentServer.speed);
            double MBPS = temp / 1048576;
            BigDecimal speed = new BigDecimal(MBPS);
            MBPS = speed.setScale(3, RoundingMode.UP).doubleValue();
            TextView severSpeed = findViewById(R.id.serverSpeed);
            severSpeed.setText(String.valueOf(MBPS) + " " + this.getString(R.string.mbps));

            boolean isVpnActive = isVpnConnected();
            if (isVpnActive) {
                String curStateText;
                if (VpnStatus.getLastCleanLogMessage(getApplicationContext()).length() > 23) {
                    curStateText = VpnStatus.getLastCleanLogMessage(getApplicationContext()).split(":")[0];
                } else {
                    curStateText = VpnStatus.getLastCleanLogMessage(getApplicationContext()).split(":")[0];
                }
                TextView connection_state = findViewById(R.id.connection_state);
                connection_state.setText(curStateText);
            }
        }
        MyApplication.setCurrentActivity(this);
        connectionLayout = findViewById(R.id.connction);
        clickAnimation = AnimationUtils.loadAnimation(Main_ContentsActivity.this, R.anim.abv);

        // Rebuilds the stopwatch from the values onStop saved.
        restoreStopwatch();

        // The exit dialog is built once here; onBackPressed reuses it and loadDialogAd looks up
        // its ad placeholder.
        exitDialog = new Dialog(Main_ContentsActivity.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.customview_exit);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton = exitDialog.findViewById(R.id.cancel);
        exitButton = exitDialog.findViewById(R.id.exit);
        ratingButton = exitDialog.findViewById(R.id.rating);

        dialogTopLayout = exitDialog.findViewById(R.id.top);
        dialogFrame = exitDialog.findViewById(R.id.fram);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        Main_ContentsActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        adBigContainer = exitDialog.findViewById(R.id.lytTempBig);
        dialogSpace = exitDialog.findViewById(R.id.space);
        ViewGroup.LayoutParams mParams = dialogSpace.getLayoutParams();

        // The spacer is a fifth of the screen height: a 2400 px display gives 480 px.
        mParams.height = screenHeight / 5;
        Log.e("KKKKK", "mheight.bbbbbb.." + screenHeight);
        Log.e("KKKKK", "m params.height  .." + mParams.height);
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogSpace.setLayoutParams(mParams);

        boolean internetAvailable = false;
        // Any failure during the check leaves internetAvailable false. With no network, the
        // dialog's top section is hidden and no dialog ad is requested.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            internetAvailable = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        if (internetAvailable) {
            adBigContainer.setVisibility(View.VISIBLE);
            dialogAdLayout = exitDialog.findViewById(R.id.native_ad_container);
            // The Facebook ad's load result goes to DialogFacebookAdListener.
            dialogNativeAd = new NativeAd(Main_ContentsActivity.this, Splash_LoadingActivity.facebookDialogAdId);
            DialogFacebookAdListener dialogAdListener = new DialogFacebookAdListener(Main_ContentsActivity.this);
            dialogNativeAd.loadAd(dialogNativeAd.buildLoadAdConfig().withAdListener(dialogAdListener).build());
        } else {
            dialogTopLayout.setVisibility(View.GONE);
        }

        timerText = findViewById(R.id.tv_timer);

        // Same file that restoreStopwatch and onStop use.
        stopwatchPrefs = getSharedPreferences("stopwatch", MODE_PRIVATE);
        stopwatchEditor = stopwatchPrefs.edit();
        String test = PreferenceManager.getDefaultSharedPreferences(Main_ContentsActivity.this).getString("CounterTimer", "");

        Log.e("CounterTimer....", "CounterTimer.......... " + test);

        // These IDs match ones in the exit dialog layout, but here they are looked up in the
        // activity's own layout.
        tempFrame = findViewById(R.id.lytTemp);
        bottomAdContainer = findViewById(R.id.ad_bottom);
        mainAdLayout = findViewById(R.id.native_ad_container);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adBottomLayout = findViewById(R.id.ad_bottom);
        mainFrame = findViewById(R.id.fram);

        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);

        boolean internenetConnected = false;
        // The network is checked again for the bottom ad; without a connection, no bottom ad is
        // requested.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            internenetConnected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        if (internenetConnected) {
            bottomNativeAd = new NativeAd(Main_ContentsActivity.this, Splash_LoadingActivity.facebookBottomAdId);
            BottomFacebookAdListener bottomAdListener = new BottomFacebookAdListener(Main_ContentsActivity.this);
            bottomNativeAd.loadAd(bottomNativeAd.buildLoadAdConfig().withAdListener(bottomAdListener).build());
        }

        categoryButton = findViewById(R.id.category);

        MyApplication.setupStatusBar(this);

        serverButton = findViewById(R.id.server);
        vipButton = findViewById(R.id.Viplocation);
        shareButton = findViewById(R.id.linear_share);
        privacyButton = findViewById(R.id.Privacy_policy);
        moreAppsButton = findViewById(R.id.more_app);
        starButton = findViewById(R.id.star);
        settingButton = findViewById(R.id.setting);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        BaseActivity.serverList.refresh();

        // The drawer's server item and both flag views open ser_act with request code 200, and
        // onActivityResult turns its result into a connect.
        serverButton.setOnClickListener(view -> {
            serverButton.startAnimation(clickAnimation);
            closeDrawer(Main_ContentsActivity.this);
            Intent serverListIntent = new Intent(Main_ContentsActivity.this, ser_act.class);
            startActivityForResult(serverListIntent, 200);
        });

        settingButton.setOnClickListener(view -> {
            closeDrawer(Main_ContentsActivity.this);
        });
        // Opens the store page through the market scheme; if nothing handles it, it falls back to
        // the web page, and a failure there is not caught.
        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                starButton.startAnimation(clickAnimation);
                closeDrawer(Main_ContentsActivity.this);
                Context context = Main_ContentsActivity.this;
                String packageName = context.getPackageName();
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        // Shares a fixed plain-text message that names the app.
        shareButton.setOnClickListener(view -> {
            shareButton.startAnimation(clickAnimation);
            closeDrawer(Main_ContentsActivity.this);

            Main_ContentsActivity context = Main_ContentsActivity.this;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + "   Secure VPN is a lightning-fast app provide free VPN service. " + " https://play.google.com/store/apps/details?id=com.zenvalia.vpnproxy.turbovpn" + "\n\n");
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        });

        privacyButton.setOnClickListener(view -> {
            privacyButton.startAnimation(clickAnimation);
            closeDrawer(Main_ContentsActivity.this);

            Intent browserIntent;
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example/"));

            startActivity(browserIntent);
        });

        // With a tunnel up for this server, it binds to the OpenVPN service so vpnService is
        // available, then shows a confirmation dialog that back and outside touches cannot cancel.
        // Otherwise it picks a server and connects.
        connectButton.setOnClickListener(view -> {
            if (isVpnConnected()) {
                Log.e("TAG", "onResume: ");
                Intent serviceIntent = new Intent(this, OpenVPNService.class);
                serviceIntent.setAction("de.blinkt.openvpn.START_SERVICE");
                bindService(serviceIntent, vpnConnection, Context.BIND_AUTO_CREATE);
                final Dialog dialog = new Dialog(Main_ContentsActivity.this);
                dialog.setContentView(R.layout.dissconnect_vpn);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                final TextView btn_cancel = dialog.findViewById(R.id.txt_no);
                final TextView btn_ok = dialog.findViewById(R.id.txt_yes);
                btn_cancel.setOnClickListener(new DismissClickListener(this, btn_cancel, dialog));
                btn_ok.setOnClickListener(new DisconnectClickListener(this, btn_ok, dialog));
                dialog.show();
            } else {
                connectButton.startAnimation(clickAnimation);
                currentServer = pickServer();
                connectToServer();
            }
        });

        categoryButton.setOnClickListener(view -> {
            categoryButton.startAnimation(clickAnimation);
            mDrawerLayout.openDrawer(Gravity.START, true);
        });
        animationView = findViewById(R.id.animation_view);

        // These steps do what the delegate's setSupportActionBar does. A window decor action bar
        // is rejected and any old bar is destroyed. The toolbar then becomes the action bar with
        // its window callback installed, or the default callback is restored when the toolbar is
        // null.
        Toolbar actionToolbar = this.toolbar;
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.getDelegate();
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                delegate.mMenuInflater = null;
                if (actionBar != null) {
                    actionBar.onDestroy();
                }
                if (actionToolbar != null) {
                    Object host = delegate.mHost;
                    CharSequence title;
                    if (host instanceof Activity) {
                        title = ((Activity) host).getTitle();
                    } else {
                        title = delegate.mTitle;
                    }

                    ToolbarActionBar toolbarActionBar = new ToolbarActionBar(actionToolbar, title, delegate.mAppCompatWindowCallback);
                    delegate.mActionBar = toolbarActionBar;
                    delegate.mWindow.setCallback(toolbarActionBar.mWindowCallback);
                } else {
                    delegate.mActionBar = null;
                    delegate.mWindow.setCallback(delegate.mAppCompatWindowCallback);
                }

                delegate.invalidateOptionsMenu();
            }
        }

        // The toggle is added straight to the drawer's listener list, which is created on first
        // use, and then synced so its arrow and content description follow whether the start
        // drawer is open.
        DrawerLayout drawer = this.mDrawerLayout;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        DrawerLayout listenerOwner = this.mDrawerLayout;
        if (listenerOwner.mListeners == null) {
            listenerOwner.mListeners = new ArrayList<>();
        }

        listenerOwner.mListeners.add(toggle);
        // The toggle's arrow is drawn fully turned (1) when the start drawer is open and unturned (0)
        // when it is closed.
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
        if (toggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = toggle.mSlider;
            int descriptionRes = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            // This warning is logged at most once per toggle, tracked by mWarnedForDisplayHomeAsUp.
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }

            toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, descriptionRes);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        flagImageSecond.setOnClickListener(view -> {
            flagImageSecond.startAnimation(clickAnimation);
            Intent serverIntent = new Intent(getApplicationContext(), ser_act.class);
            startActivityForResult(serverIntent, 200);
        });
        // Clicking the fast layout animates the second flag view and then opens the server list,
        // just as the flag does.
        fastLayout.setOnClickListener(view -> {
            flagImageSecond.startAnimation(clickAnimation);
            Intent serverIntent = new Intent(getApplicationContext(), ser_act.class);
            startActivityForResult(serverIntent, 200);
        });

        Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A start that asks to connect at once connects to the server it names.
        ServerInfo startServer = intent.getParcelableExtra(ServerInfo.class.getCanonicalName());
        if (autoConnection && startServer != null) {
            currentServer = startServer;
            connectToServer();
        }
    }

    @Override
    public void onDataReady() {
        // The answer can come after a failed start has cleared currentServer.
        if (currentServer != null) {
            ((TextView) findViewById(R.id.serverCity)).setText(currentServer.city);
        }
    }

    /**
     * Runs only while a tunnel is up for this server. The first such broadcast blanks both texts,
     * and later ones show the download_session and upload_session extras as given.
     */
    public final void updateTrafficText(Intent trafficIntent) {
        if (this.isVpnConnected()) {
            String download = "";
            String upload;
            if (this.firstTraffic) {
                this.firstTraffic = false;
                upload = "";
            } else {
                download = String.format(trafficIntent.getStringExtra("download_session"));
                upload = String.format(trafficIntent.getStringExtra("upload_session"));
            }

            downloadText.setText(download);
            uploadText.setText(upload);
        }
    }

    /**
     * Removes every key in the "stopwatch" file, so the next restoreStopwatch starts from zero;
     * apply writes in the background.
     */
    public void clearStopwatchPrefs() {
        SharedPreferences prefs = getSharedPreferences("stopwatch", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * An open drawer is closed first. Otherwise the exit dialog's three buttons get fresh
     * listeners, replacing any set by an earlier press, and the dialog is shown.
     */
    @Override
    public void onBackPressed() {
        Log.e("vvvvvvvvvvvv", "onBackPressed..............");
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelButton.startAnimation(clickAnimation);
                    exitDialog.dismiss();
                }
            });
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitButton.startAnimation(clickAnimation);
                    exitDialog.dismiss();
                    // Exit finishes every activity below this one with the same affinity, then
                    // sets Splash_LoadingActivity.exitRequested.
                    finishAffinity();
                    finish();
                    Splash_LoadingActivity.exitRequested = true;
                }
            });
            ratingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitButton.startAnimation(clickAnimation);
                    exitDialog.dismiss();
                    String packageName = Main_ContentsActivity.this.getPackageName();
                    try {
                        Main_ContentsActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Main_ContentsActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            });

            AdConfig.show(this, "mainAct_exit", null, false);
            exitDialog.show();
        }
    }

    /**
     * Undoes what onCreate set up: the background timer is stopped, both receivers are
     * unregistered and any Google native ads are destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimerService();
        unregisterReceiver(statusReceiver);
        unregisterReceiver(trafficReceiver);
        if (bottomAdBanner != null) {
            bottomAdBanner.destroy();
        }
        if (dialogAdLoader != null) {
            dialogAdLoader.destroy();
        }
    }

    /**
     * One-shot timer for a connect attempt. The background thread sleeps for the
     * automaticSwitchingSeconds preference, 40 by default, and then onPostExecute checks
     * vpnConnected on the main thread. cancel(false) does not interrupt the sleep, but a cancelled
     * task gets onCancelled instead of onPostExecute, so a replaced attempt does not switch.
     */
    public class AutoSwitchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An interrupted sleep is logged and the check still runs.
                TimeUnit.SECONDS.sleep(PrefsHolder.getPrefs().getInt("automaticSwitchingSeconds", 40));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Method to switch server.
         *
         * @param aVoid Nothing.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A connected attempt needs nothing more. A failed one first marks its server's IP as
            // failed in the server list.
            if (!vpnConnected) {
                if (currentServer != null) {
                    BaseActivity.serverList.markFailed(currentServer.serverIp);
                }
                // Fast connections always switch; others switch only while automaticSwitching is
                // on (true by default) and otherwise leave the attempt as it is.
                if (fastConnection)
                    stopVpn(Main_ContentsActivity.this);
                else {
                    if (PrefsHolder.getPrefs().getBoolean("automaticSwitching", true))
                        stopVpn(Main_ContentsActivity.this);
                    else
                        return;
                }

                // connectToServer starts a new task, so attempts chain until one connects or
                // switching is turned off.
                currentServer = pickServer();

                connectToServer();
            }
        }
    }

    /**
     * Clears the pause and connected-screen flags and takes the connected server as current, which
     * may be null; the button image then follows isVpnConnected.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.appPaused = false;
        connectAttempts = 0;
        connScreenShown = false;
        Log.e("connectionStateTextView", "connectionStateTextView" + connectionStateText);
        this.currentServer = BaseActivity.connectedServer;
        if (this.isVpnConnected()) {
            connectButton.setImageResource(R.drawable.conn_figma);
        } else {
            connectButton.setImageResource(R.drawable.diss_figma);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("vvvvvvvvvvvv", "onStart");

        boolean isBigBanner = getResources().getBoolean(R.bool.ads_switch);
    }

    /**
     * Marks the screen as paused and blocks the connected screen while it is away; the service is
     * unbound only if serviceBound says it is bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        Main_ContentsActivity.connScreenShown = true;
        appPaused = true;
        if (serviceBound) {
            serviceBound = false;
            unbindService(vpnConnection);
        }
    }

    /**
     * Resumes the in-screen stopwatch from the saved values, then stops the background timer that
     * onStop started.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("vvvvvvvvvvvv", "onRestart");
        restoreStopwatch();
        stopTimerService();
    }

    /**
     * Saves the stopwatch's elapsed time, state and the closing moment, then stops and drops it.
     * For example, 125000 ms saved as "started" and restored 10 s later resumes at 135000 ms. With
     * no stopwatch, nothing is saved and earlier values stay.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.e("vvvvvvvvvvvv", "onStop");

        SharedPreferences prefs = getSharedPreferences("stopwatch", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (stopwatch == null) return;
        long passedTime = stopwatch.elapsedTime;
        String passedState = stopwatch.state;

        editor.putString("rememberedTime", Long.toString(passedTime));
        editor.putString("rememberedState", passedState);
        editor.putString("closingMoment", Long.toString(System.currentTimeMillis()));
        editor.apply();

        // gets rid of the stopwatch if it was running
        stopwatch.running = false;
        stopwatch.stop();
        stopwatch = null;

        // The background timer service starts only when some time has already passed.
        if (passedTime > 0) {
            startService(new Intent(this, TimerStop.class));
        }
    }
}
