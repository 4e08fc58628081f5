package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeListAdapterFactory implements Factory<HomeItemAdapter> {
  private final MyHomeModule module;

  /**
   * Resolved lazily inside get(), not when the factory is constructed.
   */
  private final Provider<List<HomeListData.HomeItem>> listProvider;

  public HomeListAdapterFactory(MyHomeModule module, Provider<List<HomeListData.HomeItem>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeItemAdapter get() {
    return Preconditions.checkNotNull(
        module.provideHomeListAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeItemAdapter> create(
      MyHomeModule module, Provider<List<HomeListData.HomeItem>> listProvider) {
    return new HomeListAdapterFactory(module, listProvider);
  }

  /**
   * Takes an already built list and skips the null check that get() applies.
   */
  public static HomeItemAdapter proxyProvideHomeListAdapter(
      MyHomeModule instance, List<HomeListData.HomeItem> list) {
    return instance.provideHomeListAdapter(list);
  }
}
