/*
 * Declares an activity-scoped component built from SettingsModule and the app-wide AppComponent,
 * whose only method injects a SettingsActivity.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.SettingsModule;
import com.zenrinex.whome.mvp.ui.activity.SettingsActivity;

import dagger.Component;

/**
 * @Description:设置component
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {
    void inject(SettingsActivity settingsActivity);
}
