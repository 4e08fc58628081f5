/*
 * Keeps the MineBinding given at construction and binds it, plus the MineModel typed as MineView,
 * under @ActivityScope.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.MineContract.MineBinding;
import com.zenrinex.whome.mvp.contract.MineContract.MineView;
import com.zenrinex.whome.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineBinding view;

    public MineModule(MineBinding view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    MineBinding provideView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    MineView provideModel(MineModel model) {
        // This cast-free return requires MineModel to implement MineView.
        return model;
    }
}
