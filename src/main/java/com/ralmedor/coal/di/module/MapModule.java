/*
 * Binds the Map screen's dependencies at fragment scope: the View given to the constructor, an
 * RxPermissions tied to that View's activity, and MapModel exposed as MapContract.Model.
 */
package com.ralmedor.coal.di.module;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.mvp.contract.MapContract;
import com.ralmedor.coal.mvp.model.MapModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

/**
 * 为 Map 页面提供 View、RxPermissions 和 Model
 */
@Module
public class MapModule {
    private MapContract.View view;


    /**
     * 构建MapModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MapModule(MapContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MapContract.View provideMapView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Requires the View's activity to be a FragmentActivity; otherwise the cast throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @FragmentScope
    @Provides
    MapContract.Model provideMapModel(MapModel model) {
        // Returns the injected MapModel unchanged, only widening its type to the contract
        // interface.
        return model;
    }
}
