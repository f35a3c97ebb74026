package net.lorbemex.voltnet.core;

/**
 * An interface for call back to receive log events from the OpenVPN
 */
public interface Loggable {

    /**
     * Callback when new log line is available from OpenVPN.
     *
     * @param msg   original log message
     * @param level severity level of the log
     * @param e     exception describing the severe errors
     */
    void onLogReceived(String msg, int level, Exception e);
}
