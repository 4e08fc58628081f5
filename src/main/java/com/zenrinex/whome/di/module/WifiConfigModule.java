/*
 * Supplies the Wi-Fi choice screen's view, given at construction, and its model. The model is the
 * same OblatixNetConfigModel class that the preparation and reset modules bind.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract;
import com.zenrinex.whome.mvp.model.OblatixNetConfigModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Wi-Fi choice screen and its model.
 */
@Module
public class WifiConfigModule {
    private OblatixWifiConfigContract.OblatixWifiConfigView view;

    public WifiConfigModule(OblatixWifiConfigContract.OblatixWifiConfigView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OblatixWifiConfigContract.OblatixWifiConfigView provideView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged, widened to the Wi-Fi choice contract's model type.
     */
    @ActivityScope
    @Provides
    public OblatixWifiConfigContract.OblatixWifiConfigModel provideModel(OblatixNetConfigModel model) {
        return model;
    }
}
