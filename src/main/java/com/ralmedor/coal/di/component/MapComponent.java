/*
 * Dagger component that injects a MapFragment from MapModule and AppComponent, caching
 * fragment-scoped bindings once for each component instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.di.module.MapModule;
import com.ralmedor.coal.mvp.ui.fragment.MapFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MapModule.class, dependencies = AppComponent.class)
public interface MapComponent {

    void inject(MapFragment fragment);

}
