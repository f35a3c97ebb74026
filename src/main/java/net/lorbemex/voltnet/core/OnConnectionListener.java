/*
 * Callbacks reporting a connection's start, with two strings, and its stop.
 */
package net.lorbemex.voltnet.core;

public interface OnConnectionListener {

    public void onConnectionStart(String data, String remarks);

    public void onConnectionStop();


}
