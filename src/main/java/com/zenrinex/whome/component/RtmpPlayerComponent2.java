/*
 * Dagger component, scoped with ActivityScope, that wires RtmpPlayerModule bindings and
 * AppComponent objects into an RtmpPlayerActivity.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.RtmpPlayerModule;
import com.zenrinex.whome.mvp.ui.activity.RtmpPlayerActivity;

import dagger.Component;

/**
 * Building needs a RtmpPlayerModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = RtmpPlayerModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface RtmpPlayerComponent2 {
    /**
     * Scoped objects are cached for the life of this component instance.
     */
    void inject(RtmpPlayerActivity activity);
}
