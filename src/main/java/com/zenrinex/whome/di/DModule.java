/*
 * Dagger module that binds the RoomMenuContract.View2 given to its constructor and supplies the
 * injected DModel as the RoomMenuContract.Model, each marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.DModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DModule {

    private final RoomMenuContract.View2 view;

    public DModule (RoomMenuContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RoomMenuContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RoomMenuContract.Model provideModel(DModel model) {
        // The parameter is returned unchanged; this binding only retypes DModel to the contract
        // interface.
        return model;
    }
}
