package app.ads;

import android.os.Handler;
import android.os.Looper;

import i.g.a.b;

public class BackupAdsHandlerHolder extends b {

    public BackupAdsHandlerHolder() {
        new Handler(Looper.getMainLooper());
    }
}
