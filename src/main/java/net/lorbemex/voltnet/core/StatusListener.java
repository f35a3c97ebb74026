package net.lorbemex.voltnet.core;

import android.content.Context;
import android.util.Log;

/**
 * Listens for the connection status from the application's start on: init reports the status
 * that it finds.
 */
public class StatusListener {

    public void init(Context context) {
        Log.i("StatusListener", context.getPackageName()
                + (Constants.isVPNConnected ? ": VPN connected" : ": VPN not connected"));
    }
}
