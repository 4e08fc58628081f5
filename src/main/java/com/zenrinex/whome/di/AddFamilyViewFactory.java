/*
 * Wraps AddFamilyModule.provideAddFamilyView as a Dagger Factory for NotifyContract.View2; it has
 * no other dependency, so create takes only the module.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.NotifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFamilyViewFactory implements Factory<NotifyContract.View2> {
  private final AddFamilyModule module;

  public AddFamilyViewFactory(AddFamilyModule module) {
    this.module = module;
  }

  @Override
  public NotifyContract.View2 get() {
    return Preconditions.checkNotNull(module.provideAddFamilyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyContract.View2> create(AddFamilyModule module) {
    return new AddFamilyViewFactory(module);
  }

  /**
   * Static path for calling the module directly; unlike get(), it does not check the result for
   * null.
   */
  public static NotifyContract.View2 provideView(AddFamilyModule instance) {
    return instance.provideAddFamilyView();
  }
}
