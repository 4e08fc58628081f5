package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.StringContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewFactory implements Factory<StringContract.View2> {
  private final MineModule module;

  public MineViewFactory(MineModule module) {
    this.module = module;
  }

  @Override
  public StringContract.View2 get() {
    // If that constructor received null, this check throws instead of returning it.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringContract.View2> create(MineModule module) {
    return new MineViewFactory(module);
  }

  public static StringContract.View2 proxyProvideView(MineModule instance) {
    return instance.provideView();
  }
}
