/*
 * Holds the keys that UserService sends in its Domain-Name request headers.
 */
package com.ralmedor.commonbusiness.mvp.model.api;

public interface Api {
    /*********环境配置***************/
    String COMMON_BUSINESS_LOGIN_DOMAIN_NAME = "cbLogin";
    String MANUAL_DOMAIN_NAME = "manual";
}
