package com.zenvalia.vpnproxy.turbovpn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as Android would and prints each screen; the README's start command runs it.
 * -Drun.clicks=id,id,... clicks views by id name (or "back") in turn; -Drun.png saves the last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        AppDevice device = new AppDevice();
        device.out = System.out;
        // Any run.online value but "false" means online. VPN permission starts ungranted.
        device.online(!"false".equals(System.getProperty("run.online"))).vpnPermission(false).launch().settle(1000);
        String clicks = System.getProperty("run.clicks", "");
        // An empty run.clicks splits into one empty string, which the isEmpty check skips, so no
        // clicks happen.
        for (String click : clicks.split(",")) {
            if (click.equals("back")) {
                device.back().settle(1000);
            } else if (!click.isEmpty()) {
                // run.wait sets the milliseconds to settle after each click. Back always settles
                // 1000.
                device.click(click).settle(Long.getLong("run.wait", 1000));
            }
        }
        File png = new File(System.getProperty("run.png", "target/last-screen.png"));
        device.screenshot(png);
        System.out.println("last screen saved to " + png.getAbsolutePath());
    }
}
