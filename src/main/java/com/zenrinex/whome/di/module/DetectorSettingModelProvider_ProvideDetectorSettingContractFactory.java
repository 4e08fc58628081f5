/*
 * Gives a container the detector settings model by way of the module. get builds a
 * DetectorSettingModel through modelProvider and passes it to DetectorSettingModule.provideModel,
 * which returns it unchanged.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DetectorSettingContract;
import com.zenrinex.whome.mvp.model.DetectorSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DetectorSettingContract.Model as the DetectorSettingModel from modelProvider.
 */
public final class DetectorSettingModelProvider_ProvideDetectorSettingContractFactory implements Factory<DetectorSettingContract.Model> {
    private final DetectorSettingModule module;
    private final Provider<DetectorSettingModel> modelProvider;

    public DetectorSettingModelProvider_ProvideDetectorSettingContractFactory(DetectorSettingModule module, Provider<DetectorSettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DetectorSettingContract.Model get() {
        // modelProvider runs first, so its failure surfaces before provideModel is called. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This factory keeps nothing, so whether get returns a new model each time depends on
     * modelProvider.
     */
    public static Factory<DetectorSettingContract.Model> create(DetectorSettingModule module, Provider<DetectorSettingModel> modelProvider) {
        return new DetectorSettingModelProvider_ProvideDetectorSettingContractFactory(module, modelProvider);
    }
}
