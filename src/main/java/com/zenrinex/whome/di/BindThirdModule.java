/*
 * Dagger module that supplies an injected BindThirdModel as the AccountContract.Model and hands
 * out the view passed to its constructor, both marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.model.BindThirdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BindThirdModule {

    private final AccountContract.View2 view;

    /**
     * A null view is not rejected here; it is only caught later, when BindThirdViewFactory.get()
     * reads it and throws.
     */
    public BindThirdModule (AccountContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AccountContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AccountContract.Model provideModel(BindThirdModel model) {
        return model;
    }
}
