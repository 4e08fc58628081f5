package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.UploadContract;
import com.zenrinex.whome.mvp.model.RepairsModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RepairsModule {
    private final UploadContract.View2 view;

    /**
     * 构建RepairsModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public RepairsModule(UploadContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UploadContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the RepairsModel unchanged, typed as the contract, so consumers depend on
     * UploadContract.Model.
     */
    @ActivityScope
    @Provides
    UploadContract.Model provideModel(RepairsModel model) {
        return model;
    }

}
