/*
 * Declares a Dagger component for DeviceModifyNameActivity, fed by its module and the AppComponent
 * dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.DeviceModifyNameModule;
import com.zenrinex.whome.mvp.ui.activity.DeviceModifyNameActivity;

import dagger.Component;

/**
 * Device rename screen: DeviceModifyNameModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = DeviceModifyNameModule.class, dependencies = AppComponent.class)
public interface DeviceModifyNameComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(DeviceModifyNameActivity activity);
}
