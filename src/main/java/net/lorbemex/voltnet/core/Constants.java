/*
 * Holds encoded string constants, two path suffixes, a default local port, and two mutable static
 * fields for connection state and profile name.
 */
package net.lorbemex.voltnet.core;

public class Constants {

    public static final String DEF_SERVICE_CONNECTION = "ZNHSkVQz57zAo6rgtQxFzC7AfV11VoVfxI+jFBLZPLntTOjrvltdD4un5vKIfutVP5QfrCd8wTEjbz1rMm+6SV81akC/zHJeucOCqil2TnBjYF5plPvcdImUSdK14WLo0+3AKJ2L7PWCsdU0b7Eg3unvhXf8a3gWhtLrVUK1QvoiR+aRAn565Zrm0O9Outk+zq5g2zAu5/rANm/bN5k1k81vtLC9/ESyLkd2BEc05oc=";

    public static final String KEEP_VPN_ALIVE = "OEv/ByHtmO0Ab7+N+ftXig==";
    public static final String VPN_CONFIGURATION = "fnCKpGecpq2kZVKSiIpv1w==";
    public static final String VPN_LOGGER = "aM+fOB7eNUS0ZKS3Nj90gg==";
    public static final String LOGGER_LOOPER = "inbKCLpYF36Nq/nEC3nOhQ==";

    public static final String SYSTEM_DEFAULT = "rN+17X+BPirVbtVxsAdW4A==";

    /**
     * Both begin with a slash, so they can be appended directly to a directory path.
     */
    public static final String PID = "/pid";
    public static final String LOG = "/log.txt";

    /**
     * This variable is used to verify that a VPN service is connected
     */
    public static boolean isVPNConnected = false;

    public static final String _ACCEPT = "WEjELn9eq/ZU4ZGuVFblKDwIbP4M1JkI+hWDVBH2o50=";
    public static final String _CONNECT = "TXkHaqkFNV2sMg/h+NqnCg==";
    public static final String _OPEN_VPN = "IVZTT3Z+Hy7awQ5vtKtwZw==";
    /**
     * Not final, unlike most fields here, so any code may replace this profile name at runtime.
     */
    public static String VPN_PROFILE_NAME = "Custom Profile Name";
    /**
     * Kept as a String rather than an int, so callers that need a number must parse it.
     */
    public static final String LOCAL_PORT = "1194";
}
