/*
 * Handles the rate dialog's Rate button: it dismisses the dialog, adds one to the count stored
 * under the rating key, opens the app's store page and shows a thank-you toast. The rating bar
 * value is read only for logging.
 */
package app.vpn.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.zenvalia.vpnproxy.turbovpn.Activities.Dissconnect_activity;
import com.zenvalia.vpnproxy.turbovpn.R;

public class RateClickListener implements View.OnClickListener {
    public final Dissconnect_activity activity;

    @Override
    public void onClick(View v) {
        activity.rateDialog.findViewById(R.id.Rate).startAnimation(activity.backAnimation);
        activity.rateDialog.dismiss();
        // Worked example: a stored rating of 2 gives retryCount 3, which commit writes back
        // synchronously before the store page opens.
        activity.retryCount = (activity.ratingPrefs.getInt("rating", 0)) + 1;
        Log.e("sssssssssssss", "setOnClickListener::::" + activity.ratingPrefs.getInt("rating", 0));
        activity.ratingPrefsEditor = activity.ratingPrefs.edit();
        activity.ratingPrefsEditor.putInt("rating", activity.retryCount);
        activity.ratingPrefsEditor.commit();
        RatingBar ratingBar = activity.rateDialog.findViewById(R.id.iv_rat);
        Log.e("KKKKK", "if ......");
        Log.e("KKKKK", "rating ......" + ratingBar.getRating());
        activity.rateDialog.dismiss();
        String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity obj
        // The market scheme is tried first; if no app handles it, the web store page is opened
        // instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

        Toast.makeText(activity, "Thanks  You For Rating .", Toast.LENGTH_SHORT).show();
    }

    public RateClickListener(Dissconnect_activity activity) {
        this.activity = activity;
    }
}
