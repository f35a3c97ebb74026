package net.lorbemex.voltnet.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lorbemex.voltnet.activities.DisconnectVPN;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IOpenVpnTest {

    /**
     * Static because JUnit's BeforeClass and AfterClass run once for the whole class.
     */
    private static Process proxy;

    /** Runs tinyproxy on 127.0.0.1:8080 with the repo's config, and waits until it accepts. */
    public static Process startProxy() throws Exception {
        // -d keeps tinyproxy in the foreground, so destroy on this Process stops it; its output
        // goes to target/tinyproxy.log.
        Process process = new ProcessBuilder("tinyproxy", "-d", "-c", "src/test/resources/tinyproxy.conf")
                .redirectErrorStream(true).redirectOutput(new File("target/tinyproxy.log")).start();
        // Polls up to 100 times at 50 ms, about 5 seconds, and returns as soon as a connect
        // succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8080)) {
                return process;
            } catch (java.io.IOException e) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("tinyproxy did not start: see target/tinyproxy.log");
    }

    @BeforeClass
    public static void setUpProxy() throws Exception {
        proxy = startProxy();
    }

    @AfterClass
    public static void tearDownProxy() {
        proxy.destroy();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts IOpenVpn as `am startservice` would and returns the lines it logged once it stopped itself. */
    private List<String> tunnel(String payload) throws Exception {
        // The service reads its payload from this preference, so it must be stored before
        // startCommand.
        Cons.regSharedPref(app, "payload", payload);
        ServiceController<IOpenVpn> service = Robolectric.buildService(IOpenVpn.class,
                new Intent(app, IOpenVpn.class).putExtra("server_ip", "127.0.0.1")).create().startCommand(0, 1);
        // Waits up to 200 × 25 ms, about 5 seconds; the assertion that follows fails if the
        // service never stopped itself.
        for (int i = 0; i < 200 && !shadowOf(service.get()).isStoppedBySelf(); i++)
            Thread.sleep(25);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        List<String> lines = new ArrayList<>();
        // Only lines logged under the IOpenVpn tag are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IOpenVpn"))
            lines.add(item.msg);
        return lines;
    }

    @Test
    public void connectGetsEstablishedAndStops() throws Exception {
        List<String> lines = tunnel("CONNECT 127.0.0.1:8080 HTTP/1.0\r\n\r\n");
        // tinyproxy answers a valid CONNECT with this status line, which becomes the first logged
        // line.
        assertEquals("HTTP/1.0 200 Connection established", lines.get(0));
    }

    @Test
    public void badPayloadGetsErrorThenClosedSocket() throws Exception {
        List<String> lines = tunnel("GARBAGE\r\n\r\n");
        assertEquals("HTTP/1.0 400 Bad Request", lines.get(0));
        // After the error reply, the proxy closes the connection, so the last line is the
        // clean-close message.
        assertEquals("Erro no servidor. Socket is closed", lines.get(lines.size() - 1));
    }

    @Test
    public void refusedConnectionReportsError() throws Exception {
        int port;
        // Binding to port 0 picks a free port; closing it at once leaves a port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // MyOpenVPN is run directly here, on this thread, with an empty payload.
        Config config = new Config();
        config.setrProxy("localhost:" + port);
        config.setPayload("");
        List<String> lines = new ArrayList<>();
        new MyOpenVPN(config) {
            @Override
            public void onLogReceived(String msg, int level, Exception e) {
                lines.add(msg);
            }
        }.run();
        // One line only: the connect fails before any reply, so just the catch reports.
        assertEquals(1, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("Erro no servidor. Connection refused"));
    }

    @Test
    public void disConnectVPNStopsRunningOpenVPNService() {
        // Creating the service sets Constants.isVPNConnected.
        Robolectric.buildService(OpenVPNService.class).create();
        assertTrue(Constants.isVPNConnected);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, OpenVPNService.class);
        // Lists OpenVPNService as running in the ActivityManager shadow, since disConnectVPN is
        // expected to find it there.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));

        Robolectric.buildService(IOpenVpn.class).create().get().disConnectVPN();
        // The stop request is recorded by the shadow, whatever the service's own state.
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void killProcessOpensDisconnectVPN() {
        // killProcess is expected to start DisconnectVPN rather than stop the service itself.
        Robolectric.buildService(IOpenVpn.class).create().get().killProcess();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DisconnectVPN.class.getName(), started.getComponent().getClassName());

        // setup runs onCreate, which stops OpenVPNService and finishes the activity.
        ActivityController<DisconnectVPN> activity = Robolectric.buildActivity(DisconnectVPN.class, started).setup();
        assertTrue(activity.get().isFinishing());
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
