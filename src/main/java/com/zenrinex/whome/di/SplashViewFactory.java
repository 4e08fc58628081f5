/*
 * Dagger factory that supplies the PermissionContract view held by SplashModule and throws a
 * NullPointerException if that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<PermissionContract.View2> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public PermissionContract.View2 get() {
    return provideSplashView();
  }

  /**
   * Each call returns the same stored view, as the module only returns its constructor argument.
   */
  public PermissionContract.View2 provideSplashView() {
    return Preconditions.checkNotNull(module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionContract.View2> create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  /**
   * Returns the stored view directly, without the null check.
   */
  public static PermissionContract.View2 proxyProvideSplashView(SplashModule instance) {
    return instance.provideSplashView();
  }
}
