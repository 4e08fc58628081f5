/*
 * Supplies the defence settings screen's view, given at construction, and its model, a
 * DefenceSettingModel, under the contract's types. Both are scoped to the activity.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.model.DefenceSettingModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the detector defence modes screen and its model.
 */
@Module
public class DefenceSettingModule {
    private DefenceSettingContract.View view;

    public DefenceSettingModule(DefenceSettingContract.View view) {
        this.view = view;
    }

    /**
     * Returns its argument unchanged and only widens the type to the contract's Model.
     */
    @ActivityScope
    @Provides
    DefenceSettingContract.Model provideModel(DefenceSettingModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    DefenceSettingContract.View provideView() {
        return this.view;
    }
}
