/*
 * Updates the loading screen of Next_start from messages whose arg1 is a step code and whose arg2
 * is a percent or a string id. After the loaded step it posts a final step 500 ms later. That
 * final step either connects at once or opens the main screen.
 */
package app.vpn.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenvalia.vpnproxy.turbovpn.Activities.Next_start;
import com.zenvalia.vpnproxy.turbovpn.R;

public class ServiceMessageHandler implements Handler.Callback{
    public final Next_start activity;

    public ServiceMessageHandler(Next_start activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {

            case 0:
                // In step 0, arg2 is a string resource id, not a percent.
                activity.comments.setText(msg.arg2);
                activity.progressBar.setProgress(100);

                break;

            case 1:
                activity.comments.setText(R.string.downloading_csv_text);
                activity.progressBar.setProgress(msg.arg2);
                break;
            case 2:
                activity.comments.setText(R.string.parsing_csv_text);
                activity.progressBar.setProgress(msg.arg2);
                break;
            case 3:
                activity.comments.setText(R.string.successfully_loaded);
                activity.progressBar.setProgress(100);

                Message nextMessage = new Message();
                nextMessage.arg1 = 4;

                // The delay leaves the success text on screen for half a second before the final
                // step runs.
                activity.processHandler.sendMessageDelayed(nextMessage, 500);
                break;
            case 4:
                // Connect-on-start needs both the saved setting and a server from pickServer;
                // otherwise the main screen opens.
                if (PrefsHolder.getPrefs().getBoolean("connectOnStart", false)) {
                    if (activity.pickServer() != null) {

                        //action Connect
                        activity.connectToServer();
                        return true;
                    }
                    else
                    {
                        Log.d(">>>>>--", " intent --22222 " );
                        Next_start.openMainActivity(activity);

                    }

                }
                else
                {
                    Log.d(">>>>>--", " intent --333 " );
                    Next_start.openMainActivity(activity);

                }

                break;
        }
        // Returns true for every code, including unknown ones, which fall through the switch and
        // are ignored.
        return true;
    }
}
