/*
 * Click handler for the rate dialog's cancel button; it dismisses Dissconnect_activity's
 * rateDialog and plays backAnimation on that button.
 */
package app.vpn.ui;

import android.view.View;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.R;

public class CancelClickListener implements View.OnClickListener {
    public final Dissconnect_activity activity;

    @Override
    public void onClick(View v) {
        activity.rateDialog.dismiss();
        activity.rateDialog.findViewById(R.id.Cancle).startAnimation(activity.backAnimation);
    }

    public CancelClickListener(Dissconnect_activity activity) {
        this.activity = activity;
    }
}
