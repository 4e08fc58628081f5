/*
 * Factory returning the HomeContract.View2 stored in a GuideModule. Because provideView returns
 * the constructor argument, each get() hands back that same view.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideModule_ProvideGuideViewFactory implements Factory<HomeContract.View2> {
    private final GuideModule module;

    public GuideModule_ProvideGuideViewFactory(GuideModule module) {

        this.module = module;
    }

    @Override
    public HomeContract.View2 get() {
        // A module built with a null view makes this throw a NullPointerException on every call,
        // whereas the proxy below would simply return null.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View2> create(GuideModule module) {
        return new GuideModule_ProvideGuideViewFactory(module);
    }

    public static HomeContract.View2 proxyProvideView(GuideModule instance) {
        return instance.provideView();
    }
}
