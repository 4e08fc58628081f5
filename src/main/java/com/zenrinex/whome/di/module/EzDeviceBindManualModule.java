/*
 * Keeps the manual-binding screen's View and provides it, along with EzDeviceBindManualModel as
 * the contract Model, as @ActivityScope bindings.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.model.EzDeviceBindManualModel;

import dagger.Module;
import dagger.Provides;

@Module
public class EzDeviceBindManualModule {
    private EzDeviceBindManualContract.View view;

    /**
     * 构建EzDeviceBindManualModule时,将EzDeviceBindManualContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public EzDeviceBindManualModule(EzDeviceBindManualContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EzDeviceBindManualContract.Model provideModel(EzDeviceBindManualModel model) {
        // Returned as is, so requests for the contract Model receive the concrete
        // EzDeviceBindManualModel.
        return model;

    }

    @ActivityScope
    @Provides
    EzDeviceBindManualContract.View getView() {
        // Null here only if the constructor got null, which the view factory then rejects.
        return this.view;
    }

}
