package com.zenvalia.vpnproxy.turbovpn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerNew appOpenManager;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Forwards only ON_PAUSE and ON_START, and only when onAny is false. With a non-null logger,
     * the call is made only if logger.approveCall returns true for that method name.
     */
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || logger.approveCall("onPause", 1)) {
                    this.appOpenManager.onPause();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onStart", 1)) {
                    this.appOpenManager.onStart();
                }
            }
        }
    }
}
