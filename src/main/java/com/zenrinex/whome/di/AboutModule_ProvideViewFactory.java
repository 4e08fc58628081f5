/*
 * Hands Dagger the SettingsContract.View2 that an AboutModule provides. The factory keeps no
 * result, so each get() asks the module again.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideViewFactory implements Factory<SettingsContract.View2> {
  private final AboutModule module;

  public AboutModule_ProvideViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.View2 get() {
    // A null from provideView() becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
            module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.View2> create(AboutModule module) {
    return new AboutModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, so unlike get() it returns a null result unchecked.
   */
  public static SettingsContract.View2 proxyProvideView(AboutModule instance) {
    return instance.provideView();
  }
}
