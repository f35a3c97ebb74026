/*
 * Checks IntentSurface's start action and its handling of other actions. Each case builds the
 * service from an intent and waits for the worker thread to write the log file. It then checks the
 * notification and the pid and log files under the app's files dir. Destroying the service must
 * remove both the notification and the pid file.
 */
package net.lorbemex.voltnet.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class IntentSurfaceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * These paths must match the names in Constants.PID and Constants.LOG that SurfaceViewLogger
     * writes to.
     */
    private final File pid = new File(app.getFilesDir(), "pid");
    private final File log = new File(app.getFilesDir(), "log.txt");

    /**
     * Starts the service and waits up to 100 × 20 ms, about 2 seconds, for log.txt to become
     * non-empty.
     */
    private ServiceController<IntentSurface> deliver(Intent intent) throws Exception {
        ServiceController<IntentSurface> controller =
                Robolectric.buildService(IntentSurface.class, intent).create().startCommand(0, 1);
        // onHandleIntent runs on the service's own worker thread; the log line is written last.
        for (int i = 0; i < 100 && log.length() == 0; i++)
            Thread.sleep(20);
        return controller;
    }

    @Test
    public void startShowsNotificationAndRecordsProcess() throws Exception {
        IntentSurface.start(app);
        // IntentSurface.start only queues the intent; it is delivered here to a service built from
        // it.
        ServiceController<IntentSurface> controller = deliver(shadowOf(app).getNextStartedService());

        // Only one notification is expected, posted on the main channel.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(ICSOpenVPNApplication.CHANNEL_MAIN, shown.getChannelId());
        // The pid file holds just the digits of this process's id, with no newline.
        assertEquals(String.valueOf(Process.myPid()), new String(Files.readAllBytes(pid.toPath())));
        assertEquals("start " + Process.myPid() + "\n", new String(Files.readAllBytes(log.toPath())));

        // Destroying the service cancels the notification and deletes the pid file.
        controller.destroy();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(pid.exists());
    }

    @Test
    public void otherActionDoesNothing() throws Exception {
        // With an unknown action, nothing is posted or written, so the wait in deliver runs its
        // full length.
        deliver(new Intent(app, IntentSurface.class).setAction("other"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertFalse(pid.exists());
    }
}
