/*
 * Dagger component that injects two fragment types from one FillFormModule graph plus the
 * AppComponent dependency. Activity-scoped objects, such as the dialog views, are shared by both
 * within one component instance.
 */
package com.ralmedor.coal.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralmedor.coal.di.module.FillFormModule;
import com.ralmedor.coal.mvp.ui.fragment.FillFormFragment;
import com.ralmedor.coal.mvp.ui.fragment.FormStrawBurningFragment;

import dagger.Component;

@ActivityScope
@Component(modules = FillFormModule.class, dependencies = AppComponent.class)
public interface FillFormComponent {
    void inject(FillFormFragment fillFormFragment);

    void injectFormStrawBurningFragment(FormStrawBurningFragment formStrawBurningFragment);
}
