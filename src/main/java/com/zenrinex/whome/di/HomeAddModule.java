/*
 * Dagger module for the home-add screen. It returns the CategoryContract.View2 fixed at
 * construction and supplies an injected HomeAddModel as CategoryContract.Model, with each binding
 * activity scoped.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.CategoryContract;
import com.zenrinex.whome.mvp.model.HomeAddModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeAddModule {
    private final CategoryContract.View2 view;

    public HomeAddModule(CategoryContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    CategoryContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    CategoryContract.Model provideModel(HomeAddModel model) {
        return model;
    }

}
