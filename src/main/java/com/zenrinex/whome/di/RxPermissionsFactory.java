package com.zenrinex.whome.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final MonitorModule module;

  public RxPermissionsFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Throws with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideRxPermissions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(MonitorModule module) {
    return new RxPermissionsFactory(module);
  }

  /**
   * Calls the module without the null check.
   */
  public static RxPermissions proxyProvideRxPermissions(MonitorModule instance) {
    return instance.provideRxPermissions();
  }
}
