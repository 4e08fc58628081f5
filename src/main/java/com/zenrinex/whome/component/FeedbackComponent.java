/*
 * Dagger component, scoped with ActivityScope, that injects a FeedbackActivity using
 * FeedbackModule bindings and objects exposed by the AppComponent.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.FeedbackModule;
import com.zenrinex.whome.mvp.ui.activity.FeedbackActivity;

import dagger.Component;

/**
 * Building needs a FeedbackModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = FeedbackModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface FeedbackComponent {
    /**
     * Scoped objects are cached per component instance.
     */
    void inject(FeedbackActivity activity);
}
