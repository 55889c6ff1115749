package app.vpn.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.androidnetworking.interfaces.DownloadListener;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;

import java.util.Date;

/**
 * After the server list is loaded, records the hour when the app was opened.
 */
public class LastOpenSaver implements DownloadListener {
    public final Next_start activity;

    public LastOpenSaver(Next_start activity) {
        this.activity = activity;
    }

    public void onDownloadComplete() {
        Next_start.loadServersFromCsv(activity, "vpngate.csv");
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        prefEditor.putInt("lastopen", currentHour());
        prefEditor.apply();
    }

    /** The hours since 1970, so the same hour on another day does not match. */
    public static int currentHour() {
        return (int) (new Date().getTime() / 3600000);
    }


}
