package com.zenvalia.vpnproxy.turbovpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsSplashAdThenReachesNextStart() {
        AppDevice device = new AppDevice().online(true).launch().settle(500);
        assertEquals("Splash_LoadingActivity", device.opened.get(0));
        device.top(Next_start.class);
        assertTrue(device.find("next_btn").isShown());
        assertEquals(1, device.stack.size());
    }
}
