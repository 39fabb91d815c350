package com.ralmedor.commonbusiness.mvp.model.entity;

/**
 * The OAuth2 token answer: {"access_token", "refresh_token", "expires_in", ...}.
 */
public class RefreshTokenBean {
    private String access_token;
    private String refresh_token;
    private String expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    /** Seconds, kept as text: callers trim and parse it. */
    public String getExpires_in() {
        return expires_in;
    }
}
