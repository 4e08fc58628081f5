/*
 * Dagger component, scoped with ActivityScope, that injects a MessageActivity using MessageModule
 * bindings plus objects exposed by the AppComponent.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageModule;
import com.zenrinex.whome.mvp.ui.activity.MessageActivity;

import dagger.Component;

/**
 * Building needs a MessageModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MessageModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MessageComponent {
    /**
     * Scoped bindings are cached per component instance.
     */
    void inject(MessageActivity activity);
}
