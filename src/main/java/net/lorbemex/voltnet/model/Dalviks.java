package net.lorbemex.voltnet.model;

/**
 * An entry of the profile: its protocol, method and name.
 */
public class Dalviks {

    private String p;
    private String m;
    private String n;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
