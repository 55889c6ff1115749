/*
 * Robolectric tests of the two summary screens, conn_screen and Dissconnect_activity, opened with
 * the extras the main screen sends. They check the values shown, the reset of
 * Main_ContentsActivity's static counters, the native ad online and offline, and the interstitial
 * on back. They also check how often a failing native ad is requested and how the rating dialog
 * behaves. setUp resets the static ad flags and the rating flag and puts fresh static TextViews in
 * place. It also stores "00:05:07" as CounterTimer, which the screens are expected to show as
 * Time.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;
import com.zenvalia.vpnproxy.turbovpn.Activities.conn_screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    private final AppDevice device = new AppDevice().online(true);

    @Before
    public void setUp() {
        AdConfig.interstitialAd = null;
        // A chained assignment: all four flags become false.
        AdConfig.loading = AdConfig.loadFailed = AdConfig.shownOnce = AdConfig.cooldown = false;
        Dissconnect_activity.ratingOneTime = true;
        // The screens read and reset these static views, so each run needs new ones bound to the
        // test's app.
        Main_ContentsActivity.downloadText = new TextView(device.app);
        Main_ContentsActivity.uploadText = new TextView(device.app);
        PreferenceManager.getDefaultSharedPreferences(device.app).edit().putString("CounterTimer", "00:05:07").commit();
    }

    /** The intent the main screen builds on connect and on disconnect. */
    private Intent summary(Class<? extends Activity> screen) {
        // The extra keys must match, letter for letter, the ones the screens read ("Downlodetext",
        // "contryname" and the rest).
        return new Intent(device.app, screen)
                .putExtra("Downlodetext", Main_ContentsActivity.downloadText.getText())
                .putExtra("Uplodetext", Main_ContentsActivity.uploadText.getText())
                .putExtra("contryname", "Japan").putExtra("ipadress", "10.0.0.1")
                .putExtra("flaglocation", R.drawable.conn_figma);
    }

    @Test
    public void summariesShowTheMainScreensExtrasAndLeaveThroughTheInterstitial() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(conn_screen.class, Dissconnect_activity.class)) {
            // Called again for each screen, because the first pass changes the ad flags and the
            // counters.
            setUp();
            // Keeps Dissconnect_activity from offering the rating dialog in this pass, since only
            // the rating test counts on it.
            Dissconnect_activity.ratingOneTime = false;
            Main_ContentsActivity.downloadText.setText("1.5 MB");
            Main_ContentsActivity.uploadText.setText("300 KB");
            // After back closes the summary, the stack must return to this size.
            int depth = device.stack.size();
            device.open(summary(screen)).settle(200);
            device.top(screen);
            // The five texts are joined so that one failure shows them all together.
            assertEquals("1.5 MB|300 KB|Japan|10.0.0.1|00:05:07", device.text("downlode") + "|" + device.text("uplode")
                    + "|" + device.text("contryname") + "|" + device.text("ipadress") + "|" + device.text("Time"));
            ImageView flag = (ImageView) device.find("image");
            assertEquals(R.drawable.conn_figma, shadowOf(flag.getDrawable()).getCreatedFromResId());
            // Opening a summary resets the main screen's static counters to "0 B" after their text
            // has gone out as extras.
            assertEquals("0 B", Main_ContentsActivity.downloadText.getText().toString());
            assertEquals("0 B", Main_ContentsActivity.uploadText.getText().toString());
            ViewGroup ad = (ViewGroup) device.find("fl_adplaceholder");
            // Online, the placeholder holds exactly one native ad view, whose headline starts with
            // "ca-app-pub-".
            assertEquals(1, ad.getChildCount());
            assertTrue(((TextView) ad.findViewById(R.id.ad_headline)).getText().toString().startsWith("ca-app-pub-"));

            // the interstitial requested on create shows on back, and its close leaves the screen
            device.back().settle(200);
            // adLog() holds every "Ads" message, e.g. " over conn_screen shown", checked once per
            // screen.
            assertTrue(adLog().contains(" over " + screen.getSimpleName() + " shown"));
            assertEquals(depth, device.stack.size());

            // Offline, a new summary must leave the placeholder empty. online(true) afterwards
            // restores the network for the next pass.
            device.online(false).open(summary(screen));
            assertEquals(0, ((ViewGroup) device.find("fl_adplaceholder")).getChildCount());
            device.online(true);
        }
    }

    @Test
    public void nativeAdThatFailsOnItsBackupTooIsNotRequestedAgain() {
        // The four static ids are saved, overwritten for this test and restored in finally, so
        // later tests see the originals.
        String[] ids = {Splash_LoadingActivity.quaternaryAdUnitId, Splash_LoadingActivity.nativeAdId,
                Splash_LoadingActivity.tertiaryAdUnitId, Splash_LoadingActivity.nativeAdIdBackup};
        Splash_LoadingActivity.quaternaryAdUnitId = Splash_LoadingActivity.nativeAdId = "";
        Splash_LoadingActivity.tertiaryAdUnitId = Splash_LoadingActivity.nativeAdIdBackup = "";
        try {
            for (Class<? extends Activity> screen : java.util.Arrays.asList(conn_screen.class, Dissconnect_activity.class)) {
                // With limit -1, split keeps trailing empty pieces, so the count is occurrences +
                // 1. For example, two "native failed " entries give 3 pieces, and each screen must
                // add exactly 2 more.
                int failed = adLog().split("native failed ", -1).length;
                device.open(summary(screen)).settle(200);
                assertEquals("its unit, then the backup once", failed + 2, adLog().split("native failed ", -1).length);
            }
        } finally {
            Splash_LoadingActivity.quaternaryAdUnitId = ids[0];
            Splash_LoadingActivity.nativeAdId = ids[1];
            Splash_LoadingActivity.tertiaryAdUnitId = ids[2];
            Splash_LoadingActivity.nativeAdIdBackup = ids[3];
        }
    }

    @Test
    public void ratingDialogButtonsAndShowingOncePerProcessUntilRated() {
        // The dialog is offered by chance, so up to 40 opens are tried. After Cancel it must not
        // come again in 10 opens.
        assertTrue(openUntilRating(40));
        device.click("Cancle");
        assertNull(device.find("Rate"));
        assertFalse("shown once per process", openUntilRating(10));

        Dissconnect_activity.ratingOneTime = true;
        assertTrue(openUntilRating(40));
        device.click("share");
        assertNull(device.find("Rate"));
        // device.external collects intents sent out of the app; the last one is the share.
        Intent share = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + device.app.getPackageName()));

        Dissconnect_activity.ratingOneTime = true;
        assertTrue(openUntilRating(40));
        device.click("Rate");
        assertNull(device.find("Rate"));
        // Rating stores 1 under "rating" and opens the store page.
        assertEquals(1, device.app.getSharedPreferences("rating_pref", 0).getInt("rating", 0));
        Intent market = device.external.get(device.external.size() - 1);
        assertEquals("market://details?id=" + device.app.getPackageName(), market.getDataString());
        assertEquals("Thanks  You For Rating .", ShadowToast.getTextOfLatestToast());

        Dissconnect_activity.ratingOneTime = true;
        // Once rated, the dialog stays away even with ratingOneTime set again.
        assertFalse("never once rated", openUntilRating(10));
    }

    /** Opens the disconnected summary until its coin flip offers the rating dialog. */
    private boolean openUntilRating(int tries) {
        // Each try opens a new Dissconnect_activity and stops as soon as a "Rate" view exists.
        for (int i = 0; i < tries; i++) {
            device.open(summary(Dissconnect_activity.class));
            if (device.find("Rate") != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Joins the message of every "Ads" log entry, one per line, so tests can search or count
     * substrings.
     */
    private String adLog() {
        StringBuilder sb = new StringBuilder();
        ShadowLog.getLogsForTag("Ads").forEach(item -> sb.append(item.msg).append('\n'));
        return sb.toString();
    }
}
