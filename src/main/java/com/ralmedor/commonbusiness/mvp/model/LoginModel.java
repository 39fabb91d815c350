/*
 * Activity-scoped, so one instance per activity component. The injected repository manager is
 * handed unchanged to the common model.
 */
package com.ralmedor.commonbusiness.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Inject;

/**
 * 登录页的 Model：通用登录 Model {@link CommonLoginModel} 的可注入实现
 */
@ActivityScope
public class LoginModel extends CommonLoginModel {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
