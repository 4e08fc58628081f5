/*
 * Factory that yields a HomeContract.Model by pulling a GuideModel from its provider and passing
 * it through GuideModule.provideModel.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeContract;
import com.zenrinex.whome.mvp.model.GuideModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideGuideModelFactory implements Factory<HomeContract.Model> {
    private final GuideModule module;

    private final Provider<GuideModel> model;

    public GuideModule_ProvideGuideModelFactory(GuideModule module, Provider<GuideModel> model) {

        this.module = module;
        this.model = model;
    }

    @Override
    public HomeContract.Model get() {
        return Preconditions.checkNotNull(module.provideModel(model.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.Model> create(GuideModule module, Provider<GuideModel> model) {
        return new GuideModule_ProvideGuideModelFactory(module, model);
    }

    /**
     * Calls the module directly with an already-built model and, unlike get(), skips the null
     * check.
     */
    public static HomeContract.Model proxyProvideModel(GuideModule instance, GuideModel model) {
        return instance.provideModel(model);
    }
}
