/*
 * Dagger module that returns the SceneContract.View2 given to its constructor and retypes an
 * injected WModel as the SceneContract.Model, both marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.WModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WModule {

    private final SceneContract.View2 view;

    public WModule (SceneContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SceneContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SceneContract.Model provideModel(WModel model) {
        // Returned as is; this binding only changes the declared type.
        return model;
    }
}
