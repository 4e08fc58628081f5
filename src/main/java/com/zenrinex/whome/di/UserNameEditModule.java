/*
 * Dagger module that returns the ChartContract view given to its constructor and exposes an
 * injected UserNameEditModel as the ChartContract model, both under @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.ChartContract;
import com.zenrinex.whome.mvp.model.UserNameEditModel;

import dagger.Module;
import dagger.Provides;

@Module
public class UserNameEditModule {
    private final ChartContract.View2 view;

    /**
     * Kept for the module's lifetime, and provideUserNameEditView returns this same object.
     */
    public UserNameEditModule(ChartContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChartContract.View2 provideUserNameEditView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ChartContract.Model provideUserNameEditContract(UserNameEditModel userNameEditModel) {
        return userNameEditModel;
    }
}
