/*
 * Dagger module that hands out the view given to its constructor and exposes an injected
 * AddFamilyModel as the NotifyContract model, so consumers depend only on the contract types.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.AddFamilyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddFamilyModule {
    private final NotifyContract.View2 view;

    public AddFamilyModule(NotifyContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NotifyContract.View2 provideAddFamilyView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    NotifyContract.Model provideAddFamilyContract(AddFamilyModel addFamilyModel) {
        return addFamilyModel;
    }
}
