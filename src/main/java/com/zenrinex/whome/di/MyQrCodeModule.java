package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.model.MyQrCodeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MyQrCodeModule {
    private final StringUpdateContract.View2 view;

    /**
     * 构建MyQrCodeModule时,将View的实现类传进来,这样就可以提供View的实现类
     */
    public MyQrCodeModule(StringUpdateContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StringUpdateContract.View2 provideView() {
        return this.view;
    }

    /**
     * Exposes the injected MyQrCodeModel unchanged under the contract type, so the graph depends
     * on the interface.
     */
    @ActivityScope
    @Provides
    StringUpdateContract.Model provideModel(MyQrCodeModel model) {
        return model;
    }

}
