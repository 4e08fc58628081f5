/*
 * Factory that obtains a LineChartBarModel from its provider and returns it as an
 * EnvChartContract.Model through LineChartBarModule.provideModel.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.LineChartBarModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineChartBarModule_ProvideLineChartBarModelFactory implements Factory<EnvChartContract.Model> {
    private final LineChartBarModule module;

    private final Provider<LineChartBarModel> model;

    public LineChartBarModule_ProvideLineChartBarModelFactory(LineChartBarModule module, Provider<LineChartBarModel> model) {
        this.module = module;
        this.model = model;
    }

    @Override
    public EnvChartContract.Model get() {
        return Preconditions.checkNotNull(module.provideModel(model.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnvChartContract.Model> create(LineChartBarModule module, Provider<LineChartBarModel> model) {
        return new LineChartBarModule_ProvideLineChartBarModelFactory(module, model);
    }

    /**
     * Calls provideModel directly with a supplied model and performs no null check.
     */
    public static EnvChartContract.Model proxyProvideModel(LineChartBarModule instance, LineChartBarModel model) {
        return instance.provideModel(model);
    }
}
