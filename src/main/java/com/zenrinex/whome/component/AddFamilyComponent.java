/*
 * Dagger component, scoped with ActivityScope, that wires AddFamilyModule bindings and objects
 * exposed by the AppComponent into an AddFamilyActivity.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.AddFamilyModule;
import com.zenrinex.whome.mvp.ui.activity.AddFamilyActivity;

import dagger.Component;

/**
 * Building needs an AddFamilyModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = AddFamilyModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AddFamilyComponent {
    /**
     * Scoped bindings are cached per component instance.
     */
    void inject(AddFamilyActivity activity);
}
