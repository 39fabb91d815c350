package com.ralmedor.commonsdk.core;

/**
 * Session values and the server's addresses. Every address comes from one setting, the system property
 * "coal.server" (scheme://host:port, no trailing slash).
 */
public class Constants {
    /** The bearer token; "" when nobody is signed in. */
    public static String TOKEN = "";
    public static String USERID = "";

    /** The API's root, e.g. "http://127.0.0.1:8090"; paths are appended as "/noburn/...". */
    public static final String BASEURL = serverAddress();
    /** The sign-in server (the "cbLogin" domain); its paths are relative, so it ends with "/". */
    public static final String BASEURLFORLOGIN = BASEURL + "/";
    public static final String BASEURLFORVERSION = BASEURL + "/";
    public static final String URLFORVERSION = "app/version";
    public static final String DOWNLOAD_APK_NAME = "coal";
    /**
     * The account behind the manual token (the "PDAV2" requests), taken from the settings coal.manual.clientId,
     * coal.manual.clientSecret, coal.manual.username and coal.manual.password; none is built into the app.
     */
    public static final String MANUAL_CLIENT_ID = System.getProperty("coal.manual.clientId", "");
    public static final String MANUAL_CLIENT_SECRET = System.getProperty("coal.manual.clientSecret", "");
    public static final String MANUAL_USERNAME = System.getProperty("coal.manual.username", "");
    public static final String MANUAL_PASSWORD = System.getProperty("coal.manual.password", "");

    private static String serverAddress() {
        String server = System.getProperty("coal.server", "http://127.0.0.1:8090").trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }
}
