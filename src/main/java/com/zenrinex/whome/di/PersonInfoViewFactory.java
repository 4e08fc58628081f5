package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.WxLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonInfoViewFactory implements Factory<WxLoginContract.View2> {
  private final PersonInfoModule module;

  public PersonInfoViewFactory(PersonInfoModule module) {
    this.module = module;
  }

  @Override
  public WxLoginContract.View2 get() {
    // A null view is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WxLoginContract.View2> create(PersonInfoModule module) {
    return new PersonInfoViewFactory(module);
  }

  /**
   * Returns the view even when it is null.
   */
  public static WxLoginContract.View2 proxyProvideView(PersonInfoModule instance) {
    return instance.provideView();
  }
}
