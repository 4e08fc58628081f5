/*
 * Factory handing out the CategoryContract.View2 held by a HomeAddModule, which is the same view
 * object on every get().
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.CategoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAddModule_ProvideHomeAddViewFactory implements Factory<CategoryContract.View2> {
    private final HomeAddModule module;

    public HomeAddModule_ProvideHomeAddViewFactory(HomeAddModule module) {

        this.module = module;
    }

    @Override
    public CategoryContract.View2 get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CategoryContract.View2> create(HomeAddModule module) {
        return new HomeAddModule_ProvideHomeAddViewFactory(module);
    }

    public static CategoryContract.View2 proxyProvideView(HomeAddModule instance) {
        return instance.provideView();
    }
}
