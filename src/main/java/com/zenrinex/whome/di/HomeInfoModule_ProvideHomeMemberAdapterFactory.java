/*
 * Factory that builds a HomeMemberAdapter by pulling a member list from its list provider and
 * handing it to HomeInfoModule.provideMemberAdapter.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeInfoModule_ProvideHomeMemberAdapterFactory implements Factory<HomeMemberAdapter> {
    private final HomeInfoModule module;

    private final Provider<List<HomeInfoData.HomeMember>> list;

    public HomeInfoModule_ProvideHomeMemberAdapterFactory(HomeInfoModule module, Provider<List<HomeInfoData.HomeMember>> list) {

        this.module = module;
        this.list = list;
    }

    @Override
    public HomeMemberAdapter get() {
        return Preconditions.checkNotNull(module.provideMemberAdapter(list.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeMemberAdapter> create(HomeInfoModule module,
                                                    Provider<List<HomeInfoData.HomeMember>> list) {
        return new HomeInfoModule_ProvideHomeMemberAdapterFactory(module, list);
    }

    /**
     * Skips the null check. The module's view context is read at the time of this call.
     */
    public static HomeMemberAdapter proxyProvideMemberAdapter(HomeInfoModule instance,
                                                              List<HomeInfoData.HomeMember> list) {
        return instance.provideMemberAdapter(list);
    }
}
