/*
 * Holds the About screen's View and exposes it, together with AboutModel cast to the contract
 * Model, as @ActivityScope bindings.
 */
package com.zenrinex.whome.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.AboutContract;
import com.zenrinex.whome.mvp.model.AboutModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    private AboutContract.View view;

    /**
     * 构建AboutModule时,将AboutContract.View传入,供提供View的方法使用
     *
     * @param view
     */
    public AboutModule(AboutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AboutContract.Model provideModel(AboutModel model) {
        // The concrete model is returned unchanged, so consumers of AboutContract.Model receive
        // the injected AboutModel itself.
        return model;

    }

    @ActivityScope
    @Provides
    AboutContract.View getView() {
        return this.view;
    }

}
