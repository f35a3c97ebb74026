/*
 * Sets up process-wide state when the app starts: it applies PRNGFixes, registers two notification
 * channels on Android 8.0 and later, and creates and initialises a StatusListener kept in a field
 * for the application's lifetime. The channel IDs are public constants, so code that posts
 * notifications can target either the low-importance background channel or the default-importance
 * status channel.
 */
package net.lorbemex.voltnet.core;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import net.lorbemex.voltnet.R;

public class ICSOpenVPNApplication extends Application {

    public static final String CHANNEL_MAIN = "openvpn_bg";
    public static final String CHANNEL_NEWSTAT = "openvpn_newstat";

    private StatusListener mStatus;

    @Override
    public void onCreate() {
        super.onCreate();

        PRNGFixes.apply();
        // Channels are an API 26 feature, and NotificationChannel does not exist on older
        // versions, so the call must stay behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannels();

        mStatus = new StatusListener();
        mStatus.init(getApplicationContext());
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Background message
        CharSequence name = getString(R.string.channel_name_background);
        // IMPORTANCE_MIN makes the ongoing background notification as unobtrusive as the system
        // allows.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_MAIN, name, NotificationManager.IMPORTANCE_MIN);
        mChannel.setDescription(getString(R.string.channel_description_background));
        mChannel.enableLights(false);
        mChannel.setLightColor(Color.DKGRAY);
        mNotificationManager.createNotificationChannel(mChannel);

        // Connection status change messages
        name = getString(R.string.channel_name_status);
        mChannel = new NotificationChannel(CHANNEL_NEWSTAT, name, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.setDescription(getString(R.string.channel_description_status));
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        mNotificationManager.createNotificationChannel(mChannel);
    }
}
