/*
 * Supplies the gateway settings screen's view, given at construction, and a GatewaySettingModel
 * under the contract's model type. Both are scoped to the activity.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract;
import com.zenrinex.whome.mvp.model.GatewaySettingModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the gateway settings screen and its model.
 */
@Module
public class GatewaySettingModule {
    private GatewaySettingContract.GatewaySettingView view;

    public GatewaySettingModule(GatewaySettingContract.GatewaySettingView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public GatewaySettingContract.GatewaySettingView provideView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged. GatewaySettingComponent constructs the model, and this
     * method only widens its type.
     */
    @ActivityScope
    @Provides
    public GatewaySettingContract.GatewaySettingModel provideModel(GatewaySettingModel model) {
        return model;
    }
}
