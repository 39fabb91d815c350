/*
 * Display settings for the system: a title, a flag for a custom login page, and that page's
 * address. Fields can be set through plain setters or through the with methods, which return this
 * so calls can be chained.
 */
package com.ralmedor.eproject.model.api.config;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 显示配置
 *
 *
 **/

@ApiModel(description = "显示配置")
public class DisplayConfig {
    @ApiModelProperty(value = "系统标题", required = true)
    private String title;

    /**
     * A primitive boolean, so it reads false until set. Nothing here checks that customizeLoginUrl
     * is filled in when this is true.
     */
    @ApiModelProperty(value = "自定义登陆标识", required = true)
    private boolean customizeLogin;

    /**
     * Null unless set; the value is kept even when customizeLogin is false.
     */
    @ApiModelProperty(value = "自定义登陆页面", required = true)
    private String customizeLoginUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCustomizeLogin() {
        return customizeLogin;
    }

    public void setCustomizeLogin(boolean customizeLogin) {
        this.customizeLogin = customizeLogin;
    }

    public String getCustomizeLoginUrl() {
        return customizeLoginUrl;
    }

    public void setCustomizeLoginUrl(String customizeLoginUrl) {
        this.customizeLoginUrl = customizeLoginUrl;
    }

    public DisplayConfig withTitle(String title) {
        this.title = title;
        return this;
    }

    public DisplayConfig withCustomizeLogin(boolean customizeLogin) {
        this.customizeLogin = customizeLogin;
        return this;
    }

    public DisplayConfig withCustomizeLoginUrl(String customizeLoginUrl) {
        this.customizeLoginUrl = customizeLoginUrl;
        return this;
    }
}
