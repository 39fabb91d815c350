/*
 * Dagger component that injects a PersonFragment with bindings from PersonModule and from
 * AppComponent, keeping fragment-scoped objects once per component instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.ralmedor.coal.di.module.PersonModule;
import com.ralmedor.coal.mvp.ui.fragment.PersonFragment;

import dagger.Component;

@FragmentScope
@Component(modules = PersonModule.class, dependencies = AppComponent.class)
public interface PersonComponent {
    void inject(PersonFragment personFragment);
}
