/*
 * Factory that turns a HomeInfoModel from its provider into a HomeInfoContract.Model via
 * HomeInfoModule.provideModel, which returns the same object typed as the contract interface.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.HomeInfoModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeInfoModule_ProvideHomeInfoModelFactory implements Factory<HomeInfoContract.Model> {
    private final HomeInfoModule module;

    private final Provider<HomeInfoModel> model;

    public HomeInfoModule_ProvideHomeInfoModelFactory(HomeInfoModule module, Provider<HomeInfoModel> model) {

        this.module = module;
        this.model = model;
    }

    @Override
    public HomeInfoContract.Model get() {
        return Preconditions.checkNotNull(module.provideModel(model.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores its arguments. No model is obtained until get() runs.
     */
    public static Factory<HomeInfoContract.Model> create(HomeInfoModule module,
                                                         Provider<HomeInfoModel> model) {
        return new HomeInfoModule_ProvideHomeInfoModelFactory(module, model);
    }

    /**
     * Bypasses the null check and needs a model that has already been built.
     */
    public static HomeInfoContract.Model proxyProvideModel(HomeInfoModule instance,
                                                           HomeInfoModel model) {
        return instance.provideModel(model);
    }
}
