package net.lorbemex.voltnet.core;

/**
 * Stand-in: the keys in Cons are hidden strings, and their decoder is not written here. d returns
 * what it is given unchanged, so the profile in Global is plain JSON under the hidden keys as
 * they stand.
 */
public class ServiceConnector {

    public static String d(String text) {
        return text;
    }
}
