package app.vpn.ui;

import android.util.Log;
import android.view.View;

import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

import i.e.b.b.a.m_2;

public class MainAdListener extends i.e.b.b.a.c {
    public final Main_ContentsActivity activity;

    public MainAdListener(Main_ContentsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c(m_2 error) {
        // An error hides topLayout, and no callback in this class shows it again.
        activity.dialogTopLayout.setVisibility(View.GONE);
        Log.d(">>>>supervpn event", "google_native Main Act exite failed error  "+error);
    }

    @Override
    public void b() {
    }

    @Override
    public void e() {
        Log.d(">>>>supervpn event", "google_native Main Act loaded ");

    }

}
