/*
 * Shows the activity_mai_n layout and adds no other behaviour.
 */
package com.zenvalia.vpnproxy.turbovpn;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainAct_ty extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mai_n);
    }
}
