/*
 * Provides the device-add View held by OblatixDeviceAddModule. get() turns a null view into a
 * NullPointerException with the message below, while the static proxy hands the module's value
 * back unchecked.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixDeviceAddViewFactory
    implements Factory<OblatixDeviceAddContract.View> {
  private final OblatixDeviceAddModule module;

  public OblatixDeviceAddViewFactory(OblatixDeviceAddModule module) {
    this.module = module;
  }

  @Override
  public OblatixDeviceAddContract.View get() {
    // Each get() rereads the module's stored view; this class caches nothing.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatixDeviceAddContract.View> create(OblatixDeviceAddModule module) {
    return new OblatixDeviceAddViewFactory(module);
  }

  /** Proxies {@link OblatixDeviceAddModule#getView()}. */
  public static OblatixDeviceAddContract.View proxyProvideOblatixDeviceAddView(
      OblatixDeviceAddModule instance) {
    return instance.getView();
  }
}
