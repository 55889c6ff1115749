/*
 * Robolectric tests of how interstitial, banner, app-open and native ads load, fall back to other
 * units and show. Results are read from the "Ads" log tag through ShadowLog, and the app is driven
 * by an AppDevice reporting a connected network. Static state in AdConfig, AppOpenManagerNew and
 * Splash_LoadingActivity is reset before each test and the overwritten ids are restored after,
 * since every test writes to these shared statics.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenvalia.vpnproxy.turbovpn.Activities.MainActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.ser_act;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ads.AdConfig;
import app.model.ServerList;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.d30;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Snapshot taken at class load of the ids tests overwrite; the indexes match the assignments
     * in restoreIds.
     */
    private static final String[] IDS = {Splash_LoadingActivity.interstitialAdId, Splash_LoadingActivity.primaryAdUnitId,
            Splash_LoadingActivity.appOpenAdIdBackup, Splash_LoadingActivity.tertiaryAdUnitId, Splash_LoadingActivity.quaternaryAdUnitId,
            Splash_LoadingActivity.alternateBannerAdUnitId, Splash_LoadingActivity.bannerAdIdFallback,
            Splash_LoadingActivity.fallbackAdUnitId, Splash_LoadingActivity.bannerAdId};
    private final AppDevice device = new AppDevice().online(true);
    /**
     * Counts calls of the close callback given to AdConfig.show.
     */
    private int closed;

    @Before
    public void setUp() {
        AdConfig.interstitialAd = null;
        // One chained assignment sets all six flags to false.
        AdConfig.loading = AdConfig.loaded = AdConfig.loadFailed = AdConfig.shownOnce = AdConfig.cooldown = false;
        // Allows the single fallback retry that failedInterstitialLoadRetriesOnceOnTheFallbackUnit
        // checks.
        AdConfig.retryPending = true;
        // With showEvery 3 and no cooldown, the first test expects the pattern S..S..S.
        AdConfig.showEvery = 3;
        AdConfig.cooldownMillis = 0;
        AdConfig.adUnitId = Splash_LoadingActivity.interstitialAdUnitId;
        // Cleared so appOpenAdOnProcessStart sees a manager and ad created by its own launch.
        AppOpenManagerNew.instance = null;
        AppOpenManagerNew.appOpenAd = null;
        AppOpenManagerNew.isShowingAd = false;
    }

    @After
    public void restoreIds() {
        Splash_LoadingActivity.interstitialAdId = IDS[0];
        Splash_LoadingActivity.primaryAdUnitId = IDS[1];
        Splash_LoadingActivity.appOpenAdIdBackup = IDS[2];
        Splash_LoadingActivity.tertiaryAdUnitId = IDS[3];
        Splash_LoadingActivity.quaternaryAdUnitId = IDS[4];
        Splash_LoadingActivity.alternateBannerAdUnitId = IDS[5];
        Splash_LoadingActivity.bannerAdIdFallback = IDS[6];
        Splash_LoadingActivity.fallbackAdUnitId = IDS[7];
        Splash_LoadingActivity.bannerAdId = IDS[8];
        // Reset because bannerThatFailsOnItsFallbackTooIsNotRequestedAgain sets it.
        Splash_LoadingActivity.adLoadRequested = false;
    }

    private String log() {
        StringBuilder sb = new StringBuilder();
        ShadowLog.getLogsForTag("Ads").forEach(item -> sb.append(item.msg).append('\n'));
        return sb.toString();
    }

    private int count(String text) {
        // A limit of -1 keeps trailing empty parts, so parts minus one equals the matches, e.g. "a
        // shown\nb shown\n" splits into 3 parts on " shown", giving 2; quote makes the text
        // literal.
        return log().split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }

    /** Calls AdConfig.show with backup n times: "S" where an ad showed, "." where none did. */
    private String shows(Activity screen, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            int before = count(" shown");
            int closedBefore = closed;
            // Passes backup true; the assertion below requires the callback once per call, whether
            // or not an ad showed.
            AdConfig.show(screen, "test", () -> closed++, true);
            device.settle(60);
            assertEquals("backup listener called once", closedBefore + 1, closed);
            // A call counts as a show when the log gained another " shown" line during it.
            sb.append(count(" shown") > before ? "S" : ".");
        }
        return sb.toString();
    }

    @Test
    public void interstitialShowsFirstThenEveryShowEveryCallsOutsideTheCooldown() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Before loadAd there is no ad, so the call only runs the callback.
        assertEquals("nothing loaded yet", ".", shows(screen, 1));
        AdConfig.loadAd(screen);
        device.settle(60);
        // Calls 1, 4 and 7 show: the first call after loading, then every third.
        assertEquals("S..S..S", shows(screen, 7));
        AdConfig.cooldownMillis = 10000;
        // By count, the third call still shows; the sixth is also due by count but comes within 10
        // 000 ms of that show and is skipped.
        assertEquals("..S...", shows(screen, 6));
        device.settle(10000);
        // After 10 s of device time the cooldown has run out and the next call shows.
        assertEquals("S", shows(screen, 1));
    }

    @Test
    public void failedInterstitialLoadRetriesOnceOnTheFallbackUnit() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty unit id makes the first load fail, as the expected log shows, so the retry
        // uses interstitialAdId.
        AdConfig.adUnitId = "";
        Splash_LoadingActivity.interstitialAdId = "fallback";
        AdConfig.loadAd(screen);
        device.settle(100);
        assertEquals("interstitial load \ninterstitial failed \ninterstitial load fallback\ninterstitial loaded fallback\n", log());
        // After the fallback load succeeds, adUnitId is back on the primary interstitial unit.
        assertEquals(Splash_LoadingActivity.interstitialAdUnitId, AdConfig.adUnitId);

        AdConfig.retryPending = true;
        AdConfig.interstitialAd = null;
        // Primary and fallback both empty, so the load and its one retry both fail.
        AdConfig.adUnitId = Splash_LoadingActivity.interstitialAdId = "";
        AdConfig.loadAd(screen);
        device.settle(300);
        // Two from the first part (the fallback line also contains "interstitial load ") plus the
        // failed load and its retry.
        assertEquals(2 + 2, count("interstitial load "));
        // a show after the failure loads again (no further retry) and hands control back at once
        assertEquals(".", shows(screen, 1));
        device.settle(300);
        assertEquals(2 + 3, count("interstitial load "));
    }

    @Test
    public void interstitialThatFailsToShowIsReplacedForTheNextShow() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.loadAd(screen);
        device.settle(60);
        // the ad SDK reports that the loaded ad could not be presented
        ((d30) AdConfig.interstitialAd).c.a.a.onAdFailedToShowFullScreenContent(new AdError(3, "The ad can not be shown when app is not in foreground."));
        device.settle(60);
        // The show succeeds, so the ad that failed to show was replaced within 60 ms.
        assertEquals("S", shows(screen, 1));
    }

    @Test
    public void bannerThatFailsOnItsFallbackTooIsNotRequestedAgain() {
        // All four banner ids empty, so each banner load and its fallback fail.
        Splash_LoadingActivity.fallbackAdUnitId = Splash_LoadingActivity.bannerAdId = "";
        Splash_LoadingActivity.alternateBannerAdUnitId = Splash_LoadingActivity.bannerAdIdFallback = "";
        Splash_LoadingActivity.adLoadRequested = true;
        device.open(new Intent(device.app, Next_start.class)).open(new Intent(device.app, ser_act.class));
        // Exactly two failure lines mean no request follows a failed fallback.
        assertEquals(2, count("banner failed "));
        // One child is left in each banner container after the failures.
        assertEquals(1, device.top(ser_act.class).bannerLayout.getChildCount());
        assertEquals(1, ((Next_start) device.stack.get(0).controller.get()).nextLayout.getChildCount());
    }

    /** The user leaves the app and comes back to the same screen. */
    private void away() {
        // Pauses and stops the top screen, then restarts and resumes it, with device time passing
        // between.
        ActivityController<? extends Activity> top = device.stack.get(device.stack.size() - 1).controller;
        top.pause().stop();
        device.settle(100);
        top.restart().resume();
        device.settle(300);
    }

    @Test
    public void appOpenAdOnProcessStart() {
        // Launching passes through the splash to Next_start, which loads the first app-open ad.
        device.launch().settle(500);
        AppOpenManagerNew manager = AppOpenManagerNew.instance;
        AppOpenAd first = AppOpenManagerNew.appOpenAd;
        assertNotNull("Next_start loads one", first);

        // Stands for a full-screen ad showing at the pause; the return must show nothing and keep
        // the same ad.
        Splash_LoadingActivity.splashActive = true;
        away();
        assertEquals("no ad while an interstitial was up at the pause", 0, count("over Next_start shown"));
        assertSame(first, AppOpenManagerNew.appOpenAd);

        Splash_LoadingActivity.splashActive = false;
        // Prepares the later reloads: the empty primary id fails, then the backup id is used.
        Splash_LoadingActivity.primaryAdUnitId = "";
        Splash_LoadingActivity.appOpenAdIdBackup = "backup";
        away();
        assertEquals(1, count("over Next_start shown"));
        assertNotSame("the next one loads after the dismiss", first, AppOpenManagerNew.appOpenAd);

        // Backdates the load by 4 × 3600 × 1000 = 14 400 000 ms, making the held ad too old to
        // show.
        manager.loadTime -= 4 * 3600 * 1000L;
        away();
        assertEquals("an ad four hours old is not shown", 1, count("over Next_start shown"));
        // The reload of the stale ad used the empty primary id and failed.
        assertTrue(log().endsWith("app-open load \napp-open failed \n"));
        away();
        assertTrue(log().endsWith("app-open load backup\napp-open loaded backup\n"));
        // One manager instance survives all four returns.
        assertSame(manager, AppOpenManagerNew.instance);
    }

    @Test
    public void exitDialogShowsGoogleNativeAdAfterFacebookNoFill() {
        // Distinct native ids let the headline text tell which unit filled each slot.
        Splash_LoadingActivity.quaternaryAdUnitId = "main-native";
        Splash_LoadingActivity.tertiaryAdUnitId = "exit-native";
        new ServerList(device.app).insertServer(Fixtures.line("jp", "10.0.0.1", 10, "Japan", "JP", 1), 0);
        device.open(new Intent(device.app, MainActivity.class)).settle(300);
        assertEquals("main-native", device.text("ad_headline"));
        // Back on the main screen opens the exit dialog, where Facebook reports no fill and the
        // Google exit unit fills instead.
        device.back();
        assertEquals("exit-native", device.text("ad_headline"));
        assertTrue(log().contains("facebook native no fill"));
    }
}
