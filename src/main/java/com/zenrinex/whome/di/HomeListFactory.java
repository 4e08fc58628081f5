package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.HomeListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeListFactory implements Factory<List<HomeListData.HomeItem>> {
  private final MyHomeModule module;

  public HomeListFactory(MyHomeModule module) {
    this.module = module;
  }

  @Override
  public List<HomeListData.HomeItem> get() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHomeList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<HomeListData.HomeItem>> create(MyHomeModule module) {
    return new HomeListFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static List<HomeListData.HomeItem> proxyProvideHomeList(MyHomeModule instance) {
    return instance.provideHomeList();
  }
}
