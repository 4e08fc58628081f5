package com.zenrinex.whome.component;

import com.zenrinex.whome.di.SecurityChildrenModule;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity;

import dagger.Component;

/**
 * Building needs a SecurityChildrenModule and a com.jess.arms.di.component.AppComponent dependency instance to
 * inject.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = { SecurityChildrenModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface SecurityChildrenComponent {
    void inject(SecurityChildrenActivity activity);
}
