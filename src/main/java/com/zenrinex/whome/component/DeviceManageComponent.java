/*
 * Dagger component, scoped with ActivityScope, that fills a DeviceManageActivity from
 * DeviceManageModule bindings plus objects the AppComponent exposes.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.DeviceManageModule;
import com.zenrinex.whome.mvp.ui.activity.DeviceManageActivity;

import dagger.Component;

/**
 * Building needs a DeviceManageModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = DeviceManageModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface DeviceManageComponent {
    /**
     * Scoped bindings live as long as the component instance used here.
     */
    void inject(DeviceManageActivity activity);
}
