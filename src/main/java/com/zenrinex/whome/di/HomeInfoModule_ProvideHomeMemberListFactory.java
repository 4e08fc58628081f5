/*
 * Factory for the home-member list. HomeInfoModule.provideMemberList allocates a new empty
 * ArrayList each time, so every get() returns a distinct list and the null check cannot fail.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.HomeInfoData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeInfoModule_ProvideHomeMemberListFactory implements Factory<List<HomeInfoData.HomeMember>> {
    private final HomeInfoModule module;

    public HomeInfoModule_ProvideHomeMemberListFactory(HomeInfoModule module) {

        this.module = module;
    }

    @Override
    public List<HomeInfoData.HomeMember> get() {
        return Preconditions.checkNotNull(module.provideMemberList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<HomeInfoData.HomeMember>> create(HomeInfoModule module) {
        return new HomeInfoModule_ProvideHomeMemberListFactory(module);
    }

    /**
     * Also creates a new list per call, without the null check.
     */
    public static List<HomeInfoData.HomeMember> proxyProvideMemberList(HomeInfoModule instance) {
        return instance.provideMemberList();
    }
}
