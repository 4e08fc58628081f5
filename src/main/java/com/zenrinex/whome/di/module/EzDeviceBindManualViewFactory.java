/*
 * Hands out the View stored in EzDeviceBindManualModule. get() throws a NullPointerException with
 * the message below if that view is null, and the static proxy returns it without the check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EzDeviceBindManualViewFactory
    implements Factory<EzDeviceBindManualContract.View> {
  private final EzDeviceBindManualModule module;

  public EzDeviceBindManualViewFactory(EzDeviceBindManualModule module) {
    this.module = module;
  }

  @Override
  public EzDeviceBindManualContract.View get() {
    // The module field is read anew on each call; nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EzDeviceBindManualContract.View> create(EzDeviceBindManualModule module) {
    return new EzDeviceBindManualViewFactory(module);
  }

  /** Proxies {@link EzDeviceBindManualModule#getView()}. */
  public static EzDeviceBindManualContract.View proxyProvideEzDeviceBindManualView(
      EzDeviceBindManualModule instance) {
    return instance.getView();
  }
}
