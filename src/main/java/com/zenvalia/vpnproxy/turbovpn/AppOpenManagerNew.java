/*
 * Keeps one cached app-open ad in a static field and shows it when the whole process returns to
 * the foreground. The constructor registers the instance for per-activity callbacks and for
 * process lifecycle events. The per-activity callbacks track the activity on screen. The process
 * events drive onStart and onPause. onStart shows the cached ad only when it is fresh, not already
 * showing, and allowed by the splash flag; otherwise it requests a new ad.
 */
package com.zenvalia.vpnproxy.turbovpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import h.x.v;

import app.ads.AppOpenCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.nk;

import java.util.Date;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by the constructor, so it holds the most recently constructed manager.
     */
    public static AppOpenManagerNew instance;
    public Activity currentActivity;
    /**
     * Static, so the cached ad outlives any one manager; only a successful load assigns it here,
     * and nothing in this class clears it.
     */
    public static AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public MyApplication application;
    /**
     * Read by onStart but never assigned in this class, so it stays false unless other code sets
     * it.
     */
    public static boolean isShowingAd = false;
    /**
     * Wall-clock milliseconds of the last successful load; it starts the freshness window tested
     * by isAdAvailable.
     */
    public long loadTime = 0L;

    /**
     * Holds the ad unit id for the next request and alternates between the primary and backup ids
     * depending on the last load result.
     */
    public String loadingState = Splash_LoadingActivity.primaryAdUnitId;

    public AppOpenManagerNew(MyApplication application) {
        instance = this;
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observing the process lifecycle means onStart fires once per return to the foreground,
        // not once per activity.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    public void loadAd() {
        if (!isAdAvailable()) {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadError) {
                    // A failure does not retry; it only makes the next loadAd call use the backup
                    // id.
                    loadingState = Splash_LoadingActivity.appOpenAdIdBackup;
                }

                public void onAdLoaded(Object ad) {
                    AppOpenManagerNew.appOpenAd = (AppOpenAd) ad;
                    loadingState = Splash_LoadingActivity.primaryAdUnitId;
                    loadTime = new Date().getTime();
                }
            };
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = new AdRequest(builder);
            // The request uses whatever id loadingState holds at the moment of the call.
            AppOpenAd.load(this.application, this.loadingState, request, 1, this.loadCallback);
        }
    }

    public boolean isAdAvailable() {
        // 14400000 ms is 4 hours; an ad loaded at time t tests true at t+3h59m and false from
        // t+4h, because the comparison is strictly less-than.
        boolean dateDifference = new Date().getTime() - this.loadTime < 14400000L;
        if (appOpenAd != null && dateDifference) {
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A stale ad, a missing ad or one already showing all lead to a fresh load instead of a
        // show.
        if (isShowingAd || !isAdAvailable()) {
            Log.d(">>>>", "Can not show ad.");
            loadAd();
        } else {
            // showAds was copied from splashActive at the last process pause, so the ad shows only
            // if the splash was not active then.
            if(!Splash_LoadingActivity.showAds) {
                Log.d(">>>>", "Will show ad.");
                AppOpenCallback callback = new AppOpenCallback(this);
                // Show the cached app open ad over the current activity, then attach the callback
                nk ad = (nk) appOpenAd;
                try {
                    ad.a.k1(new ObjectWrapper<>(this.currentActivity), ad.b);
                } catch (RemoteException remoteException) {
                    v.X1("#007 Could not call remote method.", remoteException);
                }
                ((nk) appOpenAd).b.k = callback;
            }
        }
        Log.d(">>>>", "onStart");
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        // Started and resumed both refresh the reference, so it points at the latest foreground
        // activity that the ad is shown over.
        this.currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one, until the next start
        // or resume sets it again.
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        Log.e(">>>>llll...App_onstart","onPause...ads_load ::: "+Splash_LoadingActivity.splashActive);
        // Records whether the splash was active when the app left the foreground, for onStart to
        // read on return.
        Splash_LoadingActivity.showAds=Splash_LoadingActivity.splashActive;
    }

}
