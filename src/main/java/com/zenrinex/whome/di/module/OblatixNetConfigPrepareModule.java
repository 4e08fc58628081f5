/*
 * Supplies the Wi-Fi setup preparation screen's view, given at construction, and its model. The
 * model is OblatixNetConfigModel, the same class that WifiConfigModule and OblatixWifiResetModule
 * bind, so that class implements all three contracts' model types.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.OblatixNetConfigPrepareContract;
import com.zenrinex.whome.mvp.model.OblatixNetConfigModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the Wi-Fi setup preparation screen and its model.
 */
@Module
public class OblatixNetConfigPrepareModule {
    private OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView view;

    public OblatixNetConfigPrepareModule(OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public OblatixNetConfigPrepareContract.OblatixNetConfigPrepareView provideView() {
        return this.view;
    }

    /**
     * Returns the argument unchanged under the contract type.
     */
    @ActivityScope
    @Provides
    public OblatixNetConfigPrepareContract.OblatixNetConfigPrepareModel provideModel(OblatixNetConfigModel model) {
        return model;
    }
}
