/*
 * Handles the rate dialog's share button: it animates the button, dismisses the dialog and starts
 * a plain-text ACTION_SEND intent. The subject is the app name, and the text is the app name
 * followed by a fixed promotional line with the store link.
 */
package app.vpn.ui;

import android.content.Intent;
import android.view.View;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.R;

public class ShareClickListener implements View.OnClickListener {
    public final Dissconnect_activity activity;

    @Override
    public void onClick(View v) {
        activity.rateDialog.findViewById(R.id.share).startAnimation(activity.backAnimation);
        activity.rateDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getResources().getString(R.string.app_name)
                + "   Secure VPN is a lightning-fast app provide free VPN service.  https://play.google.com/store/apps/details?id=com.zenvalia.vpnproxy.turbovpn\n\n");
        intent.setType("text/plain");
        // The intent is started without a chooser, so the system either uses a default app or asks
        // the user to pick one.
        activity.startActivity(intent);
    }

    public ShareClickListener(Dissconnect_activity activity) {
        this.activity = activity;
    }
}
