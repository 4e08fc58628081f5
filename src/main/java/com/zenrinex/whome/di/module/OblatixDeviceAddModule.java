/*
 * Stores the device-add screen's View from its constructor and exposes it, together with
 * OblatixDeviceAddModel as the contract Model, as @ActivityScope bindings.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceAddModel;

import dagger.Module;
import dagger.Provides;

@Module
public class OblatixDeviceAddModule {
    private OblatixDeviceAddContract.View view;

    /**
     * 构建EzvizDeviceAddModule时,将EzvizDeviceAddContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public OblatixDeviceAddModule(OblatixDeviceAddContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OblatixDeviceAddContract.Model provideModel(OblatixDeviceAddModel model) {
        // Returns the injected model unchanged, binding the concrete class to its contract
        // interface.
        return model;

    }

    @ActivityScope
    @Provides
    OblatixDeviceAddContract.View getView() {
        return this.view;
    }

}
