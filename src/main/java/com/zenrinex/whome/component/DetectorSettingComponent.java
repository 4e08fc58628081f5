/*
 * Declares a Dagger component for DetectorSettingActivity, fed by its module and the AppComponent
 * dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.DetectorSettingModule;
import com.zenrinex.whome.mvp.ui.activity.DetectorSettingActivity;

import dagger.Component;

/**
 * Detector details screen: DetectorSettingModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = DetectorSettingModule.class, dependencies = AppComponent.class)
public interface DetectorSettingComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(DetectorSettingActivity activity);
}
