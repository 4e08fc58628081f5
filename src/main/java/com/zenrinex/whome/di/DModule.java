package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.DModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the RoomMenuContract view given at construction; DModel serves as RoomMenuContract.Model.
 */
@Module
public class DModule {

    private final RoomMenuContract.View2 view;

    public DModule (RoomMenuContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    RoomMenuContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected instance itself.
     */
    @a_2
    @Provides
    RoomMenuContract.Model provideModel(DModel model) {
        return model;
    }
}
