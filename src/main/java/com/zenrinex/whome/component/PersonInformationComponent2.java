/*
 * Dagger component, scoped with ActivityScope, that combines bindings from PersonInfoModule with
 * objects exposed by the AppComponent for one activity type.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.PersonInfoModule;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;

import dagger.Component;

/**
 * Injects PersonInformationActivity; building needs a PersonInfoModule and a com.jess.arms.di.component.AppComponent
 * instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = PersonInfoModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface PersonInformationComponent2 {
    /**
     * Activities injected through the same component instance share its scoped objects.
     */
    void inject(PersonInformationActivity activity);
}
