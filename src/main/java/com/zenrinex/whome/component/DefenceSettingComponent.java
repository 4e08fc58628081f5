/*
 * Declares a Dagger component for DefenceSettingActivity, fed by its module and the AppComponent
 * dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.DefenceSettingModule;
import com.zenrinex.whome.mvp.ui.activity.DefenceSettingActivity;

import dagger.Component;

/**
 * Detector defence modes screen: DefenceSettingModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = DefenceSettingModule.class, dependencies = AppComponent.class)
public interface DefenceSettingComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(DefenceSettingActivity activity);
}
