/*
 * Dagger module that returns the ActivityContract view given to its constructor and exposes an
 * injected SettingsModel as the ActivityContract model, both under @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    private final ActivityContract.View2 view;

    /**
     * Stored once, and provideSettingsView hands back this same object.
     */
    public SettingsModule(ActivityContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ActivityContract.View2 provideSettingsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ActivityContract.Model provideSettingsContract(SettingsModel settingsModel) {
        return settingsModel;
    }
}
