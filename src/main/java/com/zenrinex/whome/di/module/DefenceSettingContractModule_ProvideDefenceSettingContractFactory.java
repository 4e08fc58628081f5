/*
 * Gives a container the defence settings model by way of the module. get builds a
 * DefenceSettingModel through modelProvider and passes it to DefenceSettingModule.provideModel,
 * which returns it unchanged.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DefenceSettingContract;
import com.zenrinex.whome.mvp.model.DefenceSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies DefenceSettingContract.Model as the DefenceSettingModel from modelProvider.
 */
public final class DefenceSettingContractModule_ProvideDefenceSettingContractFactory implements Factory<DefenceSettingContract.Model> {
    private final DefenceSettingModule module;
    private final Provider<DefenceSettingModel> modelProvider;

    public DefenceSettingContractModule_ProvideDefenceSettingContractFactory(DefenceSettingModule module, Provider<DefenceSettingModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public DefenceSettingContract.Model get() {
        // modelProvider runs first, so its failure surfaces before provideModel is called. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This factory keeps nothing, so whether get returns a new model each time depends on
     * modelProvider.
     */
    public static Factory<DefenceSettingContract.Model> create(DefenceSettingModule module, Provider<DefenceSettingModel> modelProvider) {
        return new DefenceSettingContractModule_ProvideDefenceSettingContractFactory(module, modelProvider);
    }
}
