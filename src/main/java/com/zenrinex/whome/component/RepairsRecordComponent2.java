/*
 * Dagger component, scoped with ActivityScope, that injects a RepairsRecordActivity using
 * RepairsRecordModule bindings and objects the AppComponent exposes.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RepairsRecordModule;
import com.zenrinex.whome.mvp.ui.activity.RepairsRecordActivity;

import dagger.Component;

/**
 * Building needs a RepairsRecordModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = RepairsRecordModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface RepairsRecordComponent2 {
    /**
     * Reusing one component shares its scoped objects across injected activities.
     */
    void inject(RepairsRecordActivity activity);
}
