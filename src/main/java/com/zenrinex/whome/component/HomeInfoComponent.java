/*
 * Dagger component, scoped with ActivityScope, that injects a HomeInfoActivity from HomeInfoModule
 * bindings and the objects the AppComponent exposes.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.HomeInfoModule;
import com.zenrinex.whome.mvp.ui.activity.HomeInfoActivity;

import dagger.Component;

/**
 * Building needs a HomeInfoModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = HomeInfoModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface HomeInfoComponent {
    /**
     * One component instance caches its scoped bindings.
     */
    void inject(HomeInfoActivity activity);
}
