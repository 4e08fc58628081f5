/*
 * Supplies RxPermissions by calling LoginModule.provideRxPermissions() on each get(). The factory
 * stores no instance of its own.
 */
package com.zenrinex.whome.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public PermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance();
  }

  public RxPermissions provideInstance() {
    // Whatever the module returns is passed through unchanged unless it is null, which throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(LoginModule module) {
    return new PermissionsFactory(module);
  }

  /** Proxies {@link LoginModule#provideRxPermissions()}. */
  public static RxPermissions proxyProvidePermissions(LoginModule instance) {
    return instance.provideRxPermissions();
  }
}
