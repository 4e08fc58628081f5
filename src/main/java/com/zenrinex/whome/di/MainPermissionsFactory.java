/*
 * Turns MainModule.permissions() into a Factory<RxPermissions>. Each get() calls the module, which
 * constructs a new RxPermissions from the view's activity.
 */
package com.zenrinex.whome.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainPermissionsFactory implements Factory<RxPermissions> {
  private final MainModule module;

  public MainPermissionsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance();
  }

  public RxPermissions provideInstance() {
    // Because the module constructs anew on each call, two get() calls on this factory yield two
    // distinct RxPermissions objects. Null is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.permissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(MainModule module) {
    return new MainPermissionsFactory(module);
  }

  /** Proxies {@link MainModule#permissions()}. */
  public static RxPermissions proxyPermissions(MainModule instance) {
    return instance.permissions();
  }
}
