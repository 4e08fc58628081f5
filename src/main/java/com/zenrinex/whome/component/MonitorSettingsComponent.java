/*
 * Declares a Dagger component for MonitorSettingsActivity, fed by its module and the AppComponent
 * dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.MonitorSettingsModule;
import com.zenrinex.whome.mvp.ui.activity.MonitorSettingsActivity;

import dagger.Component;

/**
 * Camera settings screen: MonitorSettingsModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = MonitorSettingsModule.class, dependencies = AppComponent.class)
public interface MonitorSettingsComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(MonitorSettingsActivity activity);
}
