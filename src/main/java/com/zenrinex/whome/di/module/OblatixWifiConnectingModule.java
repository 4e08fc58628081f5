/*
 * Supplies the Wi-Fi connecting screen's view, given at construction, and its model. The model is
 * an OblatixDeviceAddModel rather than the OblatixNetConfigModel that the other Wi-Fi modules
 * bind.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.OblatixWifiConnectingContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceAddModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Wi-Fi connecting screen and its model.
 */
@Module
public class OblatixWifiConnectingModule {
    private OblatixWifiConnectingContract.OblatixWifiConnectingView view;

    public OblatixWifiConnectingModule(OblatixWifiConnectingContract.OblatixWifiConnectingView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OblatixWifiConnectingContract.OblatixWifiConnectingView provideView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged, so OblatixDeviceAddModel implements this contract's model
     * type.
     */
    @ActivityScope
    @Provides
    public OblatixWifiConnectingContract.OblatixWifiConnectingModel provideModel(OblatixDeviceAddModel model) {
        return model;
    }
}
