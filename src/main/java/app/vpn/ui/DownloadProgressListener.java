/*
 * Turns download progress callbacks into a percentage stored on Next_start and posts it to that
 * activity's processHandler as a message.
 */
package app.vpn.ui;

import android.os.Message;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;

public class DownloadProgressListener implements com.androidnetworking.interfaces.DownloadProgressListener {
    public final Next_start activity;

    public DownloadProgressListener(Next_start activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long downloaded, long total) {
        // handle download progress
        if (total <= 0) {
            // An unknown or zero total would divide by zero, so 1,000,000 is used instead; 250,000
            // bytes downloaded then gives 25.
            total = 1000000;
        }

        activity.count = (int) ((downloaded * 100) / total);
        Message m = new Message();
        // arg1 1 is the download-progress code that ServiceMessageHandler handles; arg2 carries
        // the percent.
        m.arg1 = 1;
        m.arg2 = activity.count;
        activity.processHandler.sendMessage(m);
    }
}
