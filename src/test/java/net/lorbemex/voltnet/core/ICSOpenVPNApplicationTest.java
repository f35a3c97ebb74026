/*
 * Checks that starting the manifest's application creates both notification channels with these
 * ids, importances, names and descriptions. The ids are written as literals, so renaming a channel
 * constant without updating them fails this test.
 */
package net.lorbemex.voltnet.core;

import static org.junit.Assert.assertEquals;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ICSOpenVPNApplicationTest {

    @Test
    public void startCreatesBothChannels() {
        Context app = RuntimeEnvironment.getApplication();
        // Confirms that the application class from the manifest is the one running, so its startup
        // code has run.
        assertEquals(ICSOpenVPNApplication.class, app.getClass());
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        NotificationChannel main = manager.getNotificationChannel("openvpn_bg");
        // IMPORTANCE_MIN keeps the background notification quiet; the status channel uses the
        // default importance.
        assertEquals(NotificationManager.IMPORTANCE_MIN, main.getImportance());
        assertEquals("Background message", main.getName());
        assertEquals("Ongoing notification while the app runs in the background", main.getDescription());

        NotificationChannel status = manager.getNotificationChannel("openvpn_newstat");
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, status.getImportance());
        assertEquals("Connection status change", status.getName());
        assertEquals("Messages when the connection starts or stops", status.getDescription());
    }
}
