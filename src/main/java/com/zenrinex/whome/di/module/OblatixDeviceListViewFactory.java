/*
 * Provides the device-list View stored in OblatixDeviceListModule. get() throws a
 * NullPointerException with the message below when that view is null, whereas the static proxy
 * returns the module's value without checking.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixDeviceListViewFactory
    implements Factory<OblatixDeviceListContract.View> {
  private final OblatixDeviceListModule module;

  public OblatixDeviceListViewFactory(OblatixDeviceListModule module) {
    this.module = module;
  }

  @Override
  public OblatixDeviceListContract.View get() {
    // The module field is read again on every call; this factory holds no copy.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatixDeviceListContract.View> create(OblatixDeviceListModule module) {
    return new OblatixDeviceListViewFactory(module);
  }

  /** Proxies {@link OblatixDeviceListModule#getView()}. */
  public static OblatixDeviceListContract.View proxyProvideOblatixDeviceListView(
      OblatixDeviceListModule instance) {
    return instance.getView();
  }
}
