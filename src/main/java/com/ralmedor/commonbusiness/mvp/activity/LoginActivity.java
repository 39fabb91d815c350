package com.ralmedor.commonbusiness.mvp.activity;

/**
 * 登录页：即通用登录页 {@link CommonLoginActivity}，供各应用的登录页继承
 */
public abstract class LoginActivity extends CommonLoginActivity {
}
