package net.lorbemex.voltnet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import net.lorbemex.voltnet.core.Cons;
import net.lorbemex.voltnet.core.IOpenVpn;
import net.lorbemex.voltnet.core.IOpenVpnTest;
import net.lorbemex.voltnet.core.IntentSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The start, not a test: Robolectric, the host here, creates the application from the manifest,
 * and this does only the host's part. With tinyproxy on 127.0.0.1:8080, it delivers IntentSurface's
 * background start, stores -Dpayload as the "payload" setting, delivers IOpenVpn's start with
 * -Dserver_ip as `am startservice` would, destroys it once it stops itself, and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Process proxy = IOpenVpnTest.startProxy();
        try {
            Application app = RuntimeEnvironment.getApplication();
            IntentSurface.start(app);
            Robolectric.buildService(IntentSurface.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            if (System.getProperty("payload") != null)
                Cons.regSharedPref(app, "payload", System.getProperty("payload"));

            Intent intent = new Intent(app, IOpenVpn.class).putExtra("server_ip", System.getProperty("server_ip"));
            ServiceController<IOpenVpn> vpn = Robolectric.buildService(IOpenVpn.class, intent).create().startCommand(0, 1);
            for (int i = 0; i < 1300 && !shadowOf(vpn.get()).isStoppedBySelf(); i++)
                Thread.sleep(50);
            vpn.destroy();
        } finally {
            proxy.destroy();
        }
    }
}
