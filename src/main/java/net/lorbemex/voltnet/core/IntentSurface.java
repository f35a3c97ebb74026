/*
 * Runs a SurfaceViewLogger from an IntentService: start() sends the STARTNOVPN action, the worker
 * thread then shows a notification and starts the logger, and onDestroy stops the logger and
 * removes the notification.
 */
package net.lorbemex.voltnet.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class IntentSurface extends IntentService {

    public static final String ACTION_STARTNOVPN = "net.lorbemex.voltnet.core.action.STARTNOVPN";

    private SurfaceViewLogger processManager;

    public IntentSurface() {
        super("IntentSurface");

        processManager = new SurfaceViewLogger();
    }

    public static void start(Context context) {


        Intent intent = new Intent(context, IntentSurface.class);
        intent.setAction(ACTION_STARTNOVPN);
        context.startService(intent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_STARTNOVPN.equals(action)) {
                handleStart();
            }
        }
    }

    private void handleStart() {

        Utility.showNotification(this);
        processManager.start(this);
    }


    @Override
    public void onDestroy() {
        // IntentService destroys itself once onHandleIntent returns and no intents are queued, so
        // the logger is stopped right after processManager.start returns unless that call blocks.
        processManager.stop(this);
        Utility.removeNotification(this);
        super.onDestroy();
    }
}
