package com.zenvalia.vpnproxy.turbovpn;

import android.os.Bundle;

import h.b.k.k_2;

public class MainAct_ty extends k_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mai_n);
    }
}
