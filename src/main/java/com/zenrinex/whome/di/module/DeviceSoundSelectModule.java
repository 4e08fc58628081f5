/*
 * Holds the sound-selection screen's View and binds it, together with DeviceSoundSelectModel as
 * the contract Model, under @ActivityScope.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.DeviceSoundSelectModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DeviceSoundSelectModule {
    private DeviceSoundSelectContract.View view;

    /**
     * 构建DeviceSoundSelectModule时,将DeviceSoundSelectContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public DeviceSoundSelectModule(DeviceSoundSelectContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DeviceSoundSelectContract.Model provideModel(DeviceSoundSelectModel model) {
        // Passes the injected model straight back, so requests for DeviceSoundSelectContract.Model
        // receive the concrete DeviceSoundSelectModel instance.
        return model;

    }

    @ActivityScope
    @Provides
    DeviceSoundSelectContract.View getView() {
        return this.view;
    }

}
