/*
 * Holds one JSON profile string with three arrays under opaque keys, used exactly as written. The
 * first two arrays hold two objects each and the third holds one.
 */
package net.lorbemex.voltnet.core;

/**
 * The embedded profile that Cons reads: servers, entries and VPN names, under Cons's keys.
 */
public class Global {

    public static final String NOPIE_BINARY_PROFILE = "{"
            + "\"iqul9g/Glz+Uwx8sSdlnAA==\":["
            + "{\"lyOM196KwshjU5+cqrrqSw==\":\"Local\",\"RF7l47ZSgJVMnpaK3AO+uQ==\":\"127.0.0.1\"},\n"
            + "{\"lyOM196KwshjU5+cqrrqSw==\":\"Second\",\"RF7l47ZSgJVMnpaK3AO+uQ==\":\"127.0.0.2\"}],\n"
            + "\"9/nJ9qw6fXNzJrf5g0xEtA==\":["
            + "{\"nkYG6cmgicGnl1iS5JFiyg==\":\"Direct\",\"LUc4StTgjB3Kwdkgig2u6g==\":\"TCP\","
            + "\"IHlDvFEKQVxZBk3srjhiMg==\":\"CONNECT\"},\n"
            + "{\"nkYG6cmgicGnl1iS5JFiyg==\":\"Proxy\",\"LUc4StTgjB3Kwdkgig2u6g==\":\"HTTP\","
            + "\"IHlDvFEKQVxZBk3srjhiMg==\":\"GET\"}],\n"
            + "\"5mV5L+QHZB4FetgTsRXQLQ==\":[{\"obK6zkgixc94UPk3rmhjvQ==\":\"Default VPN\"}]"
            + "}";
}
