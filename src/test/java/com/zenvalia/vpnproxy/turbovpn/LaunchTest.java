/*
 * Launches the app through AppDevice with the network on, then checks three things: remote config
 * has written the splash screen's ad unit ids and the ad pacing values, an ad shown over the
 * splash screen was dismissed, and the launch ends on Next_start. Before launch, the test blanks
 * the ids and zeroes the pacing values, so every value it checks afterwards must have been written
 * during the launch.
 */
package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;
import com.zenvalia.vpnproxy.turbovpn.Activities.Splash_LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import app.ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchAppliesRemoteConfigShowsSplashAdThenReachesNextStart() throws Exception {
        // only the ids remote config sets can load the ads
        for (Field id : Splash_LoadingActivity.class.getDeclaredFields()) {
            // Each String field whose name does not start with "facebook" is set to "" (set is
            // called with a null target, so these are read as static fields); only the remote
            // config can then supply the "ca-app-pub-" prefix checked below.
            if (id.getType() == String.class && !id.getName().startsWith("facebook")) {
                id.set(null, "");
            }
        }
        // Zeroing both means the later 3 and 10000 cannot be leftovers from defaults or from
        // another test.
        AdConfig.showEvery = AdConfig.cooldownMillis = 0;
        AppDevice device = new AppDevice().online(true).launch().settle(500);
        assertEquals("Splash_LoadingActivity", device.opened.get(0));
        for (Field id : Splash_LoadingActivity.class.getDeclaredFields()) {
            if (id.getType() == String.class && !id.getName().startsWith("facebook")) {
                assertTrue(id.getName(), ((String) id.get(null)).startsWith("ca-app-pub-"));
            }
        }
        assertEquals(3, AdConfig.showEvery);
        assertEquals(10000, AdConfig.cooldownMillis);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.endsWith("over Splash_LoadingActivity dismissed")));
        device.top(Next_start.class);
        assertTrue(device.find("next_btn").isShown());
        // One entry on the stack, with Next_start on top, shows the splash screen did not stay
        // underneath.
        assertEquals(1, device.stack.size());
    }
}
