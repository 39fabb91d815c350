/*
 * Dagger component that injects a HomeFragment from HomeModule and AppComponent, holding
 * fragment-scoped bindings such as the shared data list once per instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.di.module.HomeModule;
import com.ralmedor.coal.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment homeFragment);
}
