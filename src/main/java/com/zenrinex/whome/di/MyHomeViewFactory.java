package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.HomeListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyHomeViewFactory implements Factory<HomeListContract.View2> {
  private final MyHomeModule module;

  public MyHomeViewFactory(MyHomeModule module) {
    this.module = module;
  }

  @Override
  public HomeListContract.View2 get() {
    // A null view yields a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeListContract.View2> create(MyHomeModule module) {
    return new MyHomeViewFactory(module);
  }

  /**
   * Calls the module directly and returns even a null view.
   */
  public static HomeListContract.View2 proxyProvideView(MyHomeModule instance) {
    return instance.provideView();
  }
}
