/*
 * Keeps the rename screen's View and offers it, along with DeviceModifyNameModel as the contract
 * Model, as @ActivityScope bindings for Dagger.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.model.DeviceModifyNameModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceModifyNameModule {
    private DeviceModifyNameContract.View view;

    /**
     * 构建DeviceModifyNameModule时,将DeviceModifyNameContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public DeviceModifyNameModule(DeviceModifyNameContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceModifyNameContract.Model provideModel(DeviceModifyNameModel model) {
        // Returns the injected model as is, which binds the concrete class to its contract
        // interface.
        return model;

    }

    @ActivityScope
    @Provides
    DeviceModifyNameContract.View getView() {
        return this.view;
    }

}
