/*
 * Supplies the detector settings screen's view, given at construction, and its model, a
 * DetectorSettingModel, under the contract's types. Both are scoped to the activity.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.DetectorSettingModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the detector details screen and its model.
 */
@Module
public class DetectorSettingModule {
    private DetectorSettingContract.View view;

    public DetectorSettingModule(DetectorSettingContract.View view) {
        this.view = view;
    }

    /**
     * Returns its argument unchanged and only widens the type to the contract's Model.
     */
    @ActivityScope
    @Provides
    DetectorSettingContract.Model provideModel(DetectorSettingModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DetectorSettingContract.View provideView() {
        return this.view;
    }
}
