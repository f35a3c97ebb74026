/*
 * Keeps Constants.isVPNConnected true from onCreate until onDestroy; nothing can bind to it.
 */
package net.lorbemex.voltnet.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The VPN service: while it runs, Constants.isVPNConnected is true.
 */
public class OpenVPNService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Constants.isVPNConnected = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null refuses binding, so the service is only started and stopped.
        return null;
    }

    @Override
    public void onDestroy() {
        Constants.isVPNConnected = false;
        super.onDestroy();
    }
}
