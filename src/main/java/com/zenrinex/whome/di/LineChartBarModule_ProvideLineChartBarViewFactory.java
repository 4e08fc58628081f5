/*
 * Factory returning the EnvChartContract.View2 stored in a LineChartBarModule. Each get() yields
 * that same stored view, because provideView just returns the field.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.EnvChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineChartBarModule_ProvideLineChartBarViewFactory implements Factory<EnvChartContract.View2> {
    private final LineChartBarModule module;

    public LineChartBarModule_ProvideLineChartBarViewFactory(LineChartBarModule module) {

        this.module = module;
    }

    @Override
    public EnvChartContract.View2 get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EnvChartContract.View2> create(LineChartBarModule module) {
        return new LineChartBarModule_ProvideLineChartBarViewFactory(module);
    }

    public static EnvChartContract.View2 proxyProvideView(LineChartBarModule instance) {
        return instance.provideView();
    }
}
