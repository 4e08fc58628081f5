/*
 * Dagger component, scoped with ActivityScope, that fills a HomeAddActivity from HomeAddModule
 * bindings together with objects the AppComponent exposes.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.HomeAddModule;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;

import dagger.Component;

/**
 * Building needs a HomeAddModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HomeAddModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HomeAddComponent {
    /**
     * Scoped objects are reused within one component instance.
     */
    void inject(HomeAddActivity activity);
}
