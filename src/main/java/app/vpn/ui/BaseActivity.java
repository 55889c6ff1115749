/*
 * Base for screens that shares server and country data through its fields. The subclass layout is
 * nested in the base layout by setContentView, which then replaces the static serverList and loads
 * countryNames, so both exist only after a subclass sets its content. pickServer chooses a server
 * from the shared preferences; fetchIpInfo posts the servers' domains to a batch lookup and stores
 * each returned city before calling the onDataReady hook; onPause saves two traffic counters to
 * default preferences.
 */
package app.vpn.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.model.ServerInfo;
import app.model.ServerList;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.internal.ANRequestQueue;
import com.google.android.gms.internal.ads.s82;

import com.zenvalia.vpnproxy.turbovpn.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base screen.
 *
 * Wraps the content layout in the shared base layout and holds the server list.
 */
public abstract class BaseActivity extends AppCompatActivity {


    public Map<String, String> countryNames;

    /**
     * Static, so every screen sees the same list; each setContentView call replaces it with a new
     * ServerList.
     */
    public static ServerList serverList;

    public RelativeLayout rootLayout;

    public static ServerInfo connectedServer;

    @Override
    public void onBackPressed() {
        // AdExitHelper.handleBackPressed runs first, and the screen then finishes whatever it did.
        AdExitHelper.handleBackPressed();
        finish();
    }

    /**
     * With countryPriority on, the saved selectedCountry is passed to selectServer, and that value
     * is null when none was stored; otherwise null is passed. serverList must already exist, so
     * setContentView has to have run.
     */
    public ServerInfo pickServer() {

        boolean countryPriority =PrefsHolder.getPrefs().getBoolean("countryPriority", false);
        if(countryPriority){
            String preferedCountry =PrefsHolder.getPrefs().getString("selectedCountry", null);
            return serverList.selectServer(preferedCountry );
        }else {
            return serverList.selectServer(null);
        }
    }


    /**
     * Returns false when there is no active network, when it is not both available and connected,
     * or when the lookup throws; in the last case the exception message is logged.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onInit() {
        // to be extended
    }

    /**
     * Empty hook for subclasses, called by fetchIpInfo after a response's cities have been stored.
     */
    public void onDataReady() {
        // to be extended
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout becomes the window content, and the subclass layout is attached inside
        // its activity_content frame.
        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        getLayoutInflater().inflate(layoutResID,
                (FrameLayout)rootLayout.findViewById(R.id.activity_content),
                true);
        super.setContentView(rootLayout);

        serverList = new ServerList(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);



        countryNames = s82.Q();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each counter is written only when nonzero, so a zero value leaves the stored total as it
        // was.
        if (s82.d_4 != 0L) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("downloaded_data", s82.d_4).apply();
        }
        if (s82.e_3 != 0L) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("uploaded_data", s82.e_3).apply();
        }
    }

    /**
     * Builds one object per server, holding its domain and the device language, in list order, and
     * posts the array as the request body. The call returns at once; cities are written into
     * serverInfos later by index, so the list must keep its order until onDataReady runs.
     */
    public void fetchIpInfo(final List<ServerInfo> serverInfos) {
        JSONArray json = new JSONArray();
        for(ServerInfo si : serverInfos) {
            JSONObject jsonEntry = new JSONObject();
            try {
                jsonEntry.put("query", si.serverDomain);
                jsonEntry.put("lang", Locale.getDefault().getLanguage());
                json.put(jsonEntry);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(getString(R.string.url_check_ip_batch));
        request.mStringBody = json.toString();
        request.mTag = "getIpInfo";
        // Tagged getIpInfo at medium priority; the response is parsed as a JSON array for the
        // listener below.
        request.mPriority = Priority.MEDIUM;
        ANRequest call = new ANRequest<>(request);
        call.mResponseType = ResponseType.JSON_ARRAY;
        call.mJSONArrayRequestListener = new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                // Answers come in the order of the queries; each one's city is kept on its server.
                for (int i = 0; i < response.length() && i < serverInfos.size(); i++) {
                    JSONObject answer = response.optJSONObject(i);
                    if (answer != null && answer.has("city")) {
                        serverInfos.get(i).city = answer.optString("city");
                    }
                }
                onDataReady();
            }
        };
        ANRequestQueue.getInstance().addRequest(call);
    }

}
