/*
 * Click handler that starts the activity's clickAnimation on the given label and dismisses the
 * given dialog, both in the same click.
 */
package app.vpn.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenvalia.vpnproxy.turbovpn.Activities.Main_ContentsActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TextView label;
    public final Main_ContentsActivity activity;

    public DismissClickListener(Main_ContentsActivity activity, TextView label, Dialog dialog) {
        this.activity = activity;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        label.startAnimation(activity.clickAnimation);
        dialog.dismiss();
    }
}
