/*
 * Posts and cancels one ongoing notification under a fixed id, so removeNotification clears what
 * showNotification posted.
 */
package net.lorbemex.voltnet.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import net.lorbemex.voltnet.R;

/**
 * The ongoing notification shown while the app works in the background.
 */
public class Utility {

    /**
     * Shared by notify and cancel; the two must match for removal to work.
     */
    private static final int NOTIFICATION_ID = 1;

    public static void showNotification(Context context) {
        // From Android O, notifications need a channel, so the builder gets the application's main
        // channel there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, ICSOpenVPNApplication.CHANNEL_MAIN)
                : new Notification.Builder(context);
        // setOngoing keeps the user from swiping the notification away while work continues.
        builder.setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentText(context.getString(R.string.notification_background))
                .setOngoing(true);
        notificationManager(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void removeNotification(Context context) {
        notificationManager(context).cancel(NOTIFICATION_ID);
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
