/*
 * Factory returning the HomeInfoContract.View2 kept by a HomeInfoModule. Since provideView returns
 * a field, every call yields the same view.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeInfoModule_ProvideHomeInfoViewFactory implements Factory<HomeInfoContract.View2> {
    private final HomeInfoModule module;

    public HomeInfoModule_ProvideHomeInfoViewFactory(HomeInfoModule module) {

        this.module = module;
    }

    @Override
    public HomeInfoContract.View2 get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeInfoContract.View2> create(HomeInfoModule module) {
        return new HomeInfoModule_ProvideHomeInfoViewFactory(module);
    }

    public static HomeInfoContract.View2 proxyProvideView(HomeInfoModule instance) {
        return instance.provideView();
    }
}
