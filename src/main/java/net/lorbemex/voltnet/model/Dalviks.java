/*
 * Plain holder for one profile entry, filled by its setters; every field is null until set.
 */
package net.lorbemex.voltnet.model;

/**
 * An entry of the profile: its protocol, method and name.
 */
public class Dalviks {

    private String protocol;
    private String method;
    private String name;

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
