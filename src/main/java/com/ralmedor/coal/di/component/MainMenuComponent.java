/*
 * Dagger component that injects a MainMenuActivity with MainMenuModule bindings and those exposed
 * by AppComponent, caching activity-scoped objects per component instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.coal.di.module.MainMenuModule;
import com.ralmedor.coal.mvp.ui.activity.MainMenuActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainMenuModule.class, dependencies = AppComponent.class)
public interface MainMenuComponent {

    void inject(MainMenuActivity activity);

}
