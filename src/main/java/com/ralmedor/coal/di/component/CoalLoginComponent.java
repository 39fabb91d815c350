/*
 * Dagger component that injects a CoalLoginActivity with bindings from CoalLoginModule and from
 * the AppComponent it depends on, keeping activity-scoped objects to one per component instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.coal.di.module.CoalLoginModule;
import com.ralmedor.coal.mvp.ui.activity.CoalLoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CoalLoginModule.class, dependencies = AppComponent.class)
public interface CoalLoginComponent {

    void inject(CoalLoginActivity activity);

}
