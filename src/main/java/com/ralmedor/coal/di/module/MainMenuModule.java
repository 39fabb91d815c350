/*
 * Binds the MainMenu screen's dependencies at activity scope: the View passed to the constructor,
 * an RxPermissions built from that View's activity, and MainMenuModel exposed as the contract's
 * Model.
 */
package com.ralmedor.coal.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.coal.mvp.contract.MainMenuContract;
import com.ralmedor.coal.mvp.model.MainMenuModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

/**
 * 为 MainMenu 页面提供 View、RxPermissions 和 Model
 */
@Module
public class MainMenuModule {
    /**
     * Set once in the constructor and read by both provideMainMenuView and provideRxPermissions.
     */
    private MainMenuContract.View view;


    /**
     * 构建MainMenuModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MainMenuModule(MainMenuContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainMenuContract.View provideMainMenuView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // The cast requires getActivity() to return a FragmentActivity; any other type throws
        // ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    MainMenuContract.Model provideMainMenuModel(MainMenuModel model) {
        return model;
    }
}
