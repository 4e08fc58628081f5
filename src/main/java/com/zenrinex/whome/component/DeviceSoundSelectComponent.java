/*
 * Declares a Dagger component for DeviceSoundSelectActivity, fed by its module and the
 * AppComponent dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.DeviceSoundSelectModule;
import com.zenrinex.whome.mvp.ui.activity.DeviceSoundSelectActivity;

import dagger.Component;

/**
 * Alarm sound screen: DeviceSoundSelectModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = DeviceSoundSelectModule.class, dependencies = AppComponent.class)
public interface DeviceSoundSelectComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(DeviceSoundSelectActivity activity);
}
