package com.zenrinex.whome.di.module;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.MineContract.MineBinding;
import com.zenrinex.whome.mvp.contract.MineContract.MineView;
import com.zenrinex.whome.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds MineBinding to the instance given here and MineView to the injected MineModel.
 */
@Module
public class MineModule {

    private MineBinding view;

    public MineModule(MineBinding view) {
        this.view = view;
    }

    @Provides
    @a_2
    MineBinding provideView() {
        return this.view;
    }

    @Provides
    @a_2
    MineView provideModel(MineModel model) {
        return model;
    }
}
