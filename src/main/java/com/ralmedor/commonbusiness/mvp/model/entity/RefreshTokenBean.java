package com.ralmedor.commonbusiness.mvp.model.entity;

/**
 * 令牌接口的返回：access_token、refresh_token 和有效秒数 expires_in（按字符串读取）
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

    public String getExpires_in() {
        return expires_in;
    }
}
