/*
 * Provides ProfileContract.View2 by returning the view stored in MainModule, via get() or the
 * static proxyView.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory<ProfileContract.View2> {
  private final MainModule module;

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View2 get() {
    return provideInstance();
  }

  public ProfileContract.View2 provideInstance() {
    // Returns the module's stored reference, so repeated calls give the same view. A null stored
    // view causes NullPointerException here.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View2> create(MainModule module) {
    return new MainViewFactory(module);
  }

  /** Proxies {@link MainModule#view()}. */
  public static ProfileContract.View2 proxyView(MainModule instance) {
    return instance.view();
  }
}
