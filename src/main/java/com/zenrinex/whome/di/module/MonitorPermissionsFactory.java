/*
 * Exposes MonitorModule.providePermissions as a Factory of RxPermissions. It takes no input
 * besides the module, which gets the activity from its own binding.
 */
package com.zenrinex.whome.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorPermissionsFactory implements Factory<RxPermissions> {
  private final MonitorModule module;

  public MonitorPermissionsFactory(MonitorModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Each call builds a new RxPermissions through the module. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(MonitorModule module) {
    return new MonitorPermissionsFactory(module);
  }

  public static RxPermissions providePermissions(MonitorModule module) {
    return module.providePermissions();
  }
}
