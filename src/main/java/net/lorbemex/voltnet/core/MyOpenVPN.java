/*
 * Runs one exchange with a proxy on the thread that calls run. It connects to the host and port
 * split from the config's proxy, sends the payload and passes each reply line to onLogReceived at
 * LEVEL_INFO. The end is reported once at LEVEL_ERROR: after the server closes cleanly, or with
 * the exception's message when connecting, writing or reading fails. Another thread may call stop
 * to clear running and close the shared socket.
 */
package net.lorbemex.voltnet.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Opens a socket to the proxy of the config, writes the payload as given and reports each line
 * of the reply through onLogReceived, until the server closes the connection or stop() is called.
 */
public class MyOpenVPN implements Runnable, Loggable {

    public static final int LEVEL_INFO = 0;
    public static final int LEVEL_ERROR = 1;

    /**
     * Only the proxy is read from the config after construction; the payload is copied at
     * construction and can be replaced with setPayload before run.
     */
    private final Config config;
    private String payload;
    /**
     * Volatile because stop reads it from another thread; closing it makes the blocked readLine
     * fail, which is reported through the catch.
     */
    private volatile Socket socket;
    private volatile boolean running;

    public MyOpenVPN(Config config) {
        this.config = config;
        this.payload = config.getPayload();
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() throws IOException {
        running = false;
        if (socket != null)
            socket.close();
    }

    @Override
    public void run() {
        String proxy = config.getrProxy();
        int colon = proxy.lastIndexOf(':');
        running = true;
        try (Socket s = new Socket(proxy.substring(0, colon), Integer.parseInt(proxy.substring(colon + 1)))) {
            socket = s;
            // ISO_8859_1 maps each char to one byte, so the payload goes out byte for byte.
            s.getOutputStream().write(payload.getBytes(StandardCharsets.ISO_8859_1));
            s.getOutputStream().flush();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String line;
            while ((line = reader.readLine()) != null)
                onLogReceived(line, LEVEL_INFO, null);
            onLogReceived("Erro no servidor. Socket is closed", LEVEL_ERROR, null);
        } catch (IOException e) {
            onLogReceived("Erro no servidor. " + e.getMessage(), LEVEL_ERROR, e);
        } finally {
            running = false;
        }
    }

    /**
     * Empty hook; subclasses override it to receive the lines, as the refused-connection test
     * does.
     */
    @Override
    public void onLogReceived(String msg, int level, Exception e) {
    }
}
