package app.vpn.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;

import java.util.Date;

/**
 * After the server list is loaded, records the hour of the day when the app was opened.
 */
public class LastOpenSaver implements i.c.e.c {
    public final Next_start activity;

    public LastOpenSaver(Next_start activity) {
        this.activity = activity;
    }

    public void a() {
        Next_start.loadServersFromCsv(activity, "vpngate.csv");
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Date.getHours gives the local hour from 0 to 23, so only the hour is kept, not the day.
        prefEditor.putInt("lastopen", new Date().getHours());
        prefEditor.apply();
    }


}
