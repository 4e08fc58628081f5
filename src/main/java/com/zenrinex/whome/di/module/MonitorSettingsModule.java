/*
 * Keeps the MonitorSettingsBinding given at construction and binds it, together with the
 * MonitorSettingsModel typed as MonitorSettingsView, under @ActivityScope.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsBinding;
import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsView;
import com.zenrinex.whome.mvp.model.MonitorSettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MonitorSettingsModule {

    private MonitorSettingsBinding view;

    public MonitorSettingsModule(MonitorSettingsBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MonitorSettingsBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MonitorSettingsView provideModel(MonitorSettingsModel model) {
        // Compiles only because MonitorSettingsModel is a MonitorSettingsView, so no adapter
        // object is needed.
        return model;
    }

}
