/*
 * Wraps UserNameEditModule.provideUserNameEditView as a Dagger Factory for ChartContract.View2,
 * needing only the module itself.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ChartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserNameEditViewFactory implements Factory<ChartContract.View2> {
  private final UserNameEditModule module;

  public UserNameEditViewFactory(UserNameEditModule module) {
    this.module = module;
  }

  @Override
  public ChartContract.View2 get() {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNull(module.provideUserNameEditView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChartContract.View2> create(UserNameEditModule module) {
    return new UserNameEditViewFactory(module);
  }

  /**
   * Calls the module without that null check.
   */
  public static ChartContract.View2 provideView(UserNameEditModule instance) {
    return instance.provideUserNameEditView();
  }
}
