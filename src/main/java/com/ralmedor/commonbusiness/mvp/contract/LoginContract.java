/*
 * Both nested interfaces add no members, so implementers need only the common contract's methods.
 */
package com.ralmedor.commonbusiness.mvp.contract;

/**
 * 登录页的契约：即通用登录契约 {@link CommonLoginContract}，由具体的登录页和 Dagger 模块使用
 */
public interface LoginContract {
    interface View extends CommonLoginContract.View {
    }

    interface Model extends CommonLoginContract.Model {
    }
}
