package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.model.SettingsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds ActivityContract's View2 to the constructor's view, and its Model to SettingsModel.
 */
@Module
public class SettingsModule {
    private final ActivityContract.View2 view;

    public SettingsModule(ActivityContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    ActivityContract.View2 provideSettingsView() {
        return this.view;
    }

    @a_2
    @Provides
    ActivityContract.Model provideSettingsContract(SettingsModel settingsModel) {
        return settingsModel;
    }
}
