/*
 * Dagger module that returns the RoomContract.View2 given to its constructor and retypes an
 * injected WebModel as the RoomContract.Model, both marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.RoomContract;
import com.zenrinex.whome.mvp.model.WebModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WebModule {

    private final RoomContract.View2 view;

    /**
     * A null view is not rejected here; WebViewFactory.get() throws when it later reads it.
     */
    public WebModule (RoomContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RoomContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RoomContract.Model provideModel(WebModel model) {
        return model;
    }
}
