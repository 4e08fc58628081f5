/*
 * Factory producing a CategoryContract.Model from a HomeAddModel provider through
 * HomeAddModule.provideModel.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.HomeAddModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAddModule_ProvideHomeAddModelFactory implements Factory<CategoryContract.Model> {
    private final HomeAddModule module;

    private final Provider<HomeAddModel> model;

    public HomeAddModule_ProvideHomeAddModelFactory(HomeAddModule module, Provider<HomeAddModel> model) {

        this.module = module;
        this.model = model;
    }

    @Override
    public CategoryContract.Model get() {
        return Preconditions.checkNotNull(module.provideModel(model.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryContract.Model> create(HomeAddModule module, Provider<HomeAddModel> model) {
        return new HomeAddModule_ProvideHomeAddModelFactory(module, model);
    }

    /**
     * Direct call with a ready model, which bypasses the null check that get() applies.
     */
    public static CategoryContract.Model proxyProvideModel(HomeAddModule instance, HomeAddModel model) {
        return instance.provideModel(model);
    }
}
