/*
 * Dagger module for the line-chart screen. It returns the EnvChartContract.View2 supplied at
 * construction and exposes an injected LineChartBarModel as EnvChartContract.Model, with both
 * bindings activity scoped.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.EnvChartContract;
import com.zenrinex.whome.mvp.model.LineChartBarModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LineChartBarModule {
    private final EnvChartContract.View2 view;

    public LineChartBarModule(EnvChartContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    EnvChartContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    EnvChartContract.Model provideModel(LineChartBarModel model) {
        return model;
    }

}
