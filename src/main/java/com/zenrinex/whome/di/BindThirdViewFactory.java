/*
 * Exposes the view stored in BindThirdModule to Dagger as an AccountContract.View2, failing fast
 * if that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindThirdViewFactory implements Factory<AccountContract.View2> {
  private final BindThirdModule module;

  public BindThirdViewFactory(BindThirdModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.View2> create(BindThirdModule module) {
    return new BindThirdViewFactory(module);
  }

  /**
   * Calls the module without the null check that get() performs, so a null view passes straight
   * through.
   */
  public static AccountContract.View2 provideView(BindThirdModule instance) {
    return instance.provideView();
  }
}
