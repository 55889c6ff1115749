/*
 * Extends Main_ContentsActivity with two shared status flags and reports navigation selections as
 * unhandled. Every lifecycle callback defers to the parent, adding only log output for activity
 * results and back presses.
 */
package com.zenvalia.vpnproxy.turbovpn.Activities;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

public class MainActivity extends Main_ContentsActivity {

    /**
     * Static, so any class can read or set these flags without an instance; nothing in this class
     * assigns them.
     */
    public static boolean vpnStopped;
    public static boolean timerStopped;


    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning false means the selected menu item is not shown as selected.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("vvvvvvvvvvvvvv","onActivityResult....trtr.....");
        Log.e("vvvvvvvvvvvvvv","onActivityResult.....tyhyth....i"+requestCode);
        Log.e("vvvvvvvvvvvvvv","onActivityResult.....i2..thyhyt..i"+resultCode);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("vvvvvvvvvvvvvv","onActivityResult....bvffghtfrhtyhyhttrtr.....");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
