/*
 * Dagger module that binds the HomeContract.View2 passed to its constructor and presents an
 * injected GuideModel under the HomeContract.Model interface. provideModel only upcasts and does
 * no conversion.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeContract;
import com.zenrinex.whome.mvp.model.GuideModel;

import dagger.Module;
import dagger.Provides;

@Module
public class GuideModule {
    private final HomeContract.View2 view;

    public GuideModule(HomeContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    HomeContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    HomeContract.Model provideModel(GuideModel model) {
        return model;
    }

}
