/*
 * Dagger factory that gets an RxPermissions instance from SplashModule.provideRxPermissions and
 * throws a NullPointerException if the module returns null.
 */
package com.zenrinex.whome.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final SplashModule module;

  public SplashModule_ProvideRxPermissionsFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions();
  }

  /**
   * The module builds a new RxPermissions on every call, so calls through this factory give
   * separate instances.
   */
  public RxPermissions provideRxPermissions() {
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(SplashModule module) {
    return new SplashModule_ProvideRxPermissionsFactory(module);
  }

  /**
   * Returns the module's result without the null check.
   */
  public static RxPermissions proxyProvideRxPermissions(SplashModule instance) {
    return instance.provideRxPermissions();
  }
}
