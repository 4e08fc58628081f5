package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.AddFamilyModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds NotifyContract's View2 to the view given at construction, and its Model to AddFamilyModel.
 */
@Module
public class AddFamilyModule {
    private final NotifyContract.View2 view;

    public AddFamilyModule(NotifyContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    NotifyContract.View2 provideAddFamilyView() {
        return this.view;
    }

    @a_2
    @Provides
    NotifyContract.Model provideAddFamilyContract(AddFamilyModel addFamilyModel) {
        return addFamilyModel;
    }
}
