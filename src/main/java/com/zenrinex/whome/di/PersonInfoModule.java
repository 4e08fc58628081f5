package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.WxLoginContract;
import com.zenrinex.whome.mvp.model.PersonInformationModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonInfoModule {
    private final WxLoginContract.View2 view;

    /**
     * 构建PersonInfoModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public PersonInfoModule(WxLoginContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WxLoginContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected PersonInformationModel as is, so dependents see only the contract type.
     */
    @ActivityScope
    @Provides
    WxLoginContract.Model provideModel(PersonInformationModel model) {
        return model;
    }

}
