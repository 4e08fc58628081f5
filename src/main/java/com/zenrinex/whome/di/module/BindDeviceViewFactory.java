/*
 * Hands Dagger the bind-device View held by BindDeviceModule and turns a null view into a
 * NullPointerException in get(). The static proxy returns the module's view without that check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.BindDeviceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceViewFactory implements Factory<BindDeviceContract.View> {
  private final BindDeviceModule module;

  public BindDeviceViewFactory(BindDeviceModule module) {
    this.module = module;
  }

  @Override
  public BindDeviceContract.View get() {
    // A module built with a null view fails here, at injection, rather than later when the view is
    // used.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindDeviceContract.View> create(BindDeviceModule module) {
    return new BindDeviceViewFactory(module);
  }

  /** Proxies {@link BindDeviceModule#getView()}. */
  public static BindDeviceContract.View proxyProvideBindDeviceView(BindDeviceModule instance) {
    return instance.getView();
  }
}
