/*
 * Plain mutable holder with no checks. Every field starts null until its setter runs, and each
 * getter returns whatever was last set, null included.
 */
package com.ralmedor.commonbusiness.mvp.model.entity;

/**
 * 登录用户：用户名、密码和设备编号（在线登录时作为请求体）
 */
public class LoginUser {

    private String suLoginid;
    private String suPasswd;
    private String sdId;

    public String getSuLoginid() {
        return suLoginid;
    }

    public void setSuLoginid(String suLoginid) {
        this.suLoginid = suLoginid;
    }

    public String getSuPasswd() {
        return suPasswd;
    }

    public void setSuPasswd(String suPasswd) {
        this.suPasswd = suPasswd;
    }

    public String getSdId() {
        return sdId;
    }

    public void setSdId(String sdId) {
        this.sdId = sdId;
    }
}
