package net.lorbemex.voltnet.model;

/**
 * A server of the profile: its ip and name.
 */
public class Dialog_Builder {

    private String ip;
    private String server;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
