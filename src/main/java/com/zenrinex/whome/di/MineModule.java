package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.StringContract;
import com.zenrinex.whome.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    private final StringContract.View2 view;

    /**
     * 构建MineModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MineModule(StringContract.View2 view) {
        this.view = view;
    }

    /**
     * ActivityScope makes Dagger keep one result per scoped component; here that result is always
     * the constructor's view.
     */
    @ActivityScope
    @Provides
    StringContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    StringContract.Model provideModel(MineModel model) {
        return model;
    }

}
