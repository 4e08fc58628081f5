/*
 * Dagger component, scoped with ActivityScope, that fills a RepairsActivity from RepairsModule
 * bindings plus objects exposed by the AppComponent.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RepairsModule;
import com.zenrinex.whome.mvp.ui.activity.RepairsActivity;

import dagger.Component;

/**
 * Building needs a RepairsModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = RepairsModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface RepairsComponent2 {
    /**
     * Scoped bindings are cached per component instance.
     */
    void inject(RepairsActivity activity);
}
