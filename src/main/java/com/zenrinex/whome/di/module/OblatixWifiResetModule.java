/*
 * Supplies the camera reset screen's view, given at construction, and its model. The model is an
 * OblatixNetConfigModel, the same class the preparation and Wi-Fi choice modules bind.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract;
import com.zenrinex.whome.mvp.model.OblatixNetConfigModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the camera reset screen and its model.
 */
@Module
public class OblatixWifiResetModule {
    private OblatixWifiResetContract.OblatixWifiResetView view;

    public OblatixWifiResetModule(OblatixWifiResetContract.OblatixWifiResetView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OblatixWifiResetContract.OblatixWifiResetView provideView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged, widened to the reset contract's model type.
     */
    @ActivityScope
    @Provides
    public OblatixWifiResetContract.OblatixWifiResetModel provideModel(OblatixNetConfigModel model) {
        return model;
    }
}
