package com.zenvalia.vpnproxy.turbovpn;

import h.q.d;
import h.q.e;
import h.q.i_2;
import h.q.n_2;

public class AppOpenManagerNew_LifecycleAdapter implements d {
    public final AppOpenManagerNew appOpenManager;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManager2) {
        this.appOpenManager = appOpenManager2;
    }

    /**
     * Forwards only ON_PAUSE and ON_START, and only when onAny is false. With a non-null logger,
     * the call is made only if logger.a returns true for that method name.
     */
    public void a(i_2 owner, e.a event, boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == e.a.ON_PAUSE) {
                if (!hasLogger || logger.a("onPause", 1)) {
                    this.appOpenManager.onPause();
                }
            } else if (event == e.a.ON_START) {
                if (!hasLogger || logger.a("onStart", 1)) {
                    this.appOpenManager.onStart();
                }
            }
        }
    }
}
