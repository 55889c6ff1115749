/*
 * Keeps one interstitial ad in static state and decides when it may be shown. loadAd requests the
 * ad; its success callback attaches an InterstitialCallback, which later reloads, starts the
 * cooldown and releases a waiting caller, and a failed load switches the ad unit and retries while
 * retryPending holds. show lets an ad through only when the showCount gate and canShow's cooldown
 * check both pass, with the count gate skipped for the first display. In backup mode the caller's
 * CloseListener is called back either at once when no ad is displayed or from InterstitialCallback
 * once the ad closes or fails to show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.d30;
import com.google.android.gms.internal.ads.er;
import com.google.android.gms.internal.ads.xr;

import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.MyApplication;

import h.x.v;

public class AdConfig {
    /**
     * Starts as the primary splash unit; a failed load switches it to
     * Splash_LoadingActivity.interstitialAdId for the retry, and a successful load switches it
     * back.
     */
    public static String adUnitId = Splash_LoadingActivity.interstitialAdUnitId;
    /**
     * Null until a load succeeds and reset to null when a load or a show fails; show reads null as
     * no ad ready.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Allows one automatic retry after a failed load; the failure handler clears it before
     * retrying, so a second failure in a row stops there.
     */
    public static boolean retryPending = true;
    /**
     * Set true whenever a load starts; the non-backup show path returns early on it when no ad
     * exists and the last load didn't fail.
     */
    public static boolean loading;
    /**
     * loaded and loadFailed are both cleared when a load starts, so both false means a request is
     * in flight; InterstitialCallback reads this three-way state on dismissal.
     */
    public static boolean loaded;
    public static boolean loadFailed;
    /**
     * Counts show calls since the last display; canShow resets it to 0 whenever it lets an ad
     * through.
     */
    public static int showCount = 0;
    /**
     * True while a backup-mode caller waits for onClosed; every path that calls the listener
     * clears it first, so the same caller isn't released twice by this code.
     */
    public static boolean showBackup;
    /**
     * Set only by backup-mode show calls, and called only while showBackup is true.
     */
    public static CloseListener closeListener;
    /**
     * After the first display, an ad is shown on every showEvery-th call that finds a ready ad.
     */
    public static int showEvery = 3;
    /**
     * False until the count gate first passes; until then show forces showCount to showEvery, so
     * the first ready ad is shown straight away.
     */
    public static boolean shownOnce = false;


    /**
     * The request is asynchronous: interstitialAd is set later in the callback, not by the time
     * this returns. Each call and result is logged and sent to analytics under the same event
     * name.
     */
    public static void loadAd(Context context) {
        loading = true;
        Log.d(">>>>fi----", "comIintr_load_mathod_call ");
        MyApplication.firebaseAnalytics.logEvent("comIintr_load_mathod_call", MyApplication.analyticsBundle);

        // Cleared before the request so both flags read false, meaning in progress, until one
        // callback runs.
        loaded = false;
        loadFailed = false;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(context, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(Object ad) {
                        // Storing the ad in the shared field is what lets show find it later.
                        interstitialAd = (InterstitialAd) ad;
                        loaded = true;
                        Log.d(">>>>fi----", "comIintr_loaded_success");
                        MyApplication.firebaseAnalytics.logEvent("comIintr_loaded_success", MyApplication.analyticsBundle);
                        // A success restores the primary unit, undoing any switch a failed load
                        // made.
                        adUnitId = Splash_LoadingActivity.interstitialAdUnitId;
                        // The holder carries this context so the callback can start the next load
                        // with it when the ad is shown, dismissed or fails to show.
                        InterstitialCallback callback = new InterstitialCallback(new InterstitialHolder(context));
                        // Registers the full-screen callback on the loaded ad
                        d30 adImpl = (d30) interstitialAd;
                        // A RemoteException is caught and handed to v.X1; interstitialAd stays set
                        // either way.
                        try {
                            xr callbackHost = adImpl.c;
                            if (callbackHost != null) {
                                callbackHost.O0(new er(callback));
                            }
                        } catch (RemoteException remoteException) {
                            v.X1("#007 Could not call remote method.", remoteException);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(">>>>fi----", "comIintr_failed" + error);
                        MyApplication.firebaseAnalytics.logEvent("comIintr_failed" + error, MyApplication.analyticsBundle);
                        // Clearing the ad sends show down its no-ad path, and loadFailed tells
                        // that path and the dismissal callback to request again.
                        interstitialAd = null;
                        loadFailed = true;
                        adUnitId = Splash_LoadingActivity.interstitialAdId;
                        // The flag is cleared before the recursive call, so a retry that also
                        // fails lands here with retryPending false and stops. The retry re-clears
                        // loaded and loadFailed when it starts.
                        if (retryPending) {
                            retryPending = false;
                            loadAd(context);
                        }
                    }
                });
    }

    /**
     * Set by startCooldown and cleared when its timer finishes; while true, canShow refuses every
     * show.
     */
    public static boolean cooldown = false;
    /**
     * Cooldown length in milliseconds; 10000 is ten seconds.
     */
    public static int cooldownMillis = 10000;


    /**
     * A true answer also resets showCount to 0, so counting restarts from the display it allows. A
     * false answer leaves showCount at or above showEvery, so the first call after the cooldown
     * passes the count gate again.
     */
    public static boolean canShow() {
        Log.d(">>>>-- ", "...AdsShowIntervaltime...bool .: " + cooldown);
        if (cooldown) {
            return false;
        } else {
            Log.d("googleinter ", "...AdsShowornot............false..........:");
            showCount = 0;
            return true;
        }
    }

    /**
     * Called from InterstitialCallback on dismissal. The timer ticks once a second for logging
     * only, and onFinish clears cooldown after cooldownMillis.
     */
    public static void startCooldown() {
        Log.d(">>>>googleinter---", "timer start");
        cooldown = true;
        new CountDownTimer(cooldownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(">>>>googleinter---", "timer ----" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                Log.d(">>>>googleinter---", "timer stop");
                cooldown = false;
            }
        }.start();
    }


    /**
     * place only labels the log lines and analytics events. With backup true the listener is
     * called back on every branch, at once unless an ad is actually shown, in which case
     * InterstitialCallback calls it; with backup false nothing is called back.
     */
    public static void show(Context context, String place, CloseListener listener, boolean backup) {
        MyApplication.firebaseAnalytics.logEvent("comIintr_show_M_cal_total", MyApplication.analyticsBundle);
        Log.d(">>>>fi----", "comIintr_show_M_cal_ " + place);
        // Recording the mode tells InterstitialCallback whether to call closeListener when the ad
        // closes or fails to show.
        showBackup = backup;
        if (backup) {
            closeListener = listener;
            MyApplication.firebaseAnalytics.logEvent("comIintr_showM_calBakP_" + place, MyApplication.analyticsBundle);
            if (interstitialAd == null) {
                // With no ad, a failed last load starts a new request, a load in progress is left
                // alone, and in both cases the caller is released at once.
                if (loadFailed) {
                    MyApplication.firebaseAnalytics.logEvent("comIintr_noload_failedBakP", MyApplication.analyticsBundle);
                    Log.d(">>>>fi----", "comIintr_noload_failed");

                    loadAd(context);
                } else {
                    MyApplication.firebaseAnalytics.logEvent("comIintr_inprogreaseBakP", MyApplication.analyticsBundle);
                    Log.d(">>>>fi----", "comIintr_inprogrease ");
                }
                showBackup = false;
                closeListener.onClosed();
            } else {
                Log.d(">>>>fi----", "suse bool val  " + shownOnce);
                // Worked example with showEvery 3: the first call with a ready ad forces showCount
                // to 3 and shows, and canShow resets it to 0; the next two calls raise it to 1 and
                // 2 and are skipped, and the fourth reaches 3 and shows.
                if (shownOnce) {
                    showCount = showCount + 1;
                } else {
                    showCount = showEvery;
                }
                Log.d(">>>>fi----", "adshow val  " + showCount);
                if (showCount >= showEvery) {
                    shownOnce = true;
                    if (canShow()) {
                        MyApplication.firebaseAnalytics.logEvent("comIintr_showing_BakP" + place, MyApplication.analyticsBundle);
                        Log.d(">>>>fi----", "comIintr_showing_BakP" + place);
                        // show needs an Activity, so context must be one on this path or the cast
                        // throws ClassCastException.
                        interstitialAd.show((Activity) context);
                    } else {
                        // Cooldown active: the caller goes on without an ad, and showCount is left
                        // at or above showEvery, so the first call after the cooldown shows.
                        showBackup = false;
                        closeListener.onClosed();
                    }
                } else {
                    showBackup = false;
                    closeListener.onClosed();
                }

            }
        } else {
            MyApplication.firebaseAnalytics.logEvent("comIintr_showM_cal_" + place, MyApplication.analyticsBundle);
            if (interstitialAd == null) {
                // loadFailed is tested before loading, so a failed load starts a new request even
                // while loading is still set.
                if (loadFailed) {
                    MyApplication.firebaseAnalytics.logEvent("comIintr_noload_failed", MyApplication.analyticsBundle);
                    Log.d(">>>>fi----", "comIintr_noload_failed");
                } else if (loading) {
                    Log.d(">>>>fi-i----", "ComIntr_inprogrese");
                    MyApplication.firebaseAnalytics.logEvent("ComIntr_inprogrese", MyApplication.analyticsBundle);
                    return;
                } else {
                    Log.d(">>>>fi-i----", "ComIntrshowmath_Inloadmath_FirstTimeCal");
                    MyApplication.firebaseAnalytics.logEvent("ComIntrshowmath_Inloadmath_FirstTimeCal", MyApplication.analyticsBundle);
                }
                loadAd(context);
            } else {
                Log.d(">>>>fi----", "suse bool val  " + shownOnce);
                // Same count gate as the backup branch, but when the count or the cooldown blocks
                // the ad, nothing is called back.
                if (shownOnce) {
                    showCount = showCount + 1;
                } else {
                    showCount = showEvery;
                }
                Log.d(">>>>fi----", "adshow val  " + showCount);
                if (showCount >= showEvery) {
                    shownOnce = true;
                    if (canShow()) {
                        MyApplication.firebaseAnalytics.logEvent("comIintr_showing_" + place, MyApplication.analyticsBundle);
                        Log.d(">>>>fi----", "comIintr_showing_ " + place);
                        interstitialAd.show((Activity) context);
                    }
                }
            }
        }
    }

    /**
     * Tells a backup-mode caller it may continue, whether an ad was shown and closed, failed to
     * show or was never shown.
     */
    public interface CloseListener {
        public void onClosed();
    }


    /**
     * Carries the context given to loadAd into InterstitialCallback, which reuses it for the next
     * load.
     */
    protected static class InterstitialHolder {
        protected final Context context;


        private InterstitialHolder(Context context) {
            this.context = context;
        }
    }
}
