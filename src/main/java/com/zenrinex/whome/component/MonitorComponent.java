/*
 * Declares a Dagger component for MonitorActivity, fed by its module and the AppComponent
 * dependency; @ActivityScope bindings are made once per component instance.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.di.module.MonitorModule;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;

import dagger.Component;

/**
 * Camera live view: MonitorModule plus the services AppComponent exposes.
 */
@ActivityScope
@Component(modules = MonitorModule.class, dependencies = AppComponent.class)
public interface MonitorComponent {
    /**
     * Fills the activity's injected members, so call it before they are read.
     */
    void inject(MonitorActivity activity);
}
