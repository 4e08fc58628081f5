/*
 * Exposes the View stored in DeviceModifyNameModule for injection. get() throws a
 * NullPointerException if the module was built with a null view, whereas the static proxy returns
 * that null unchanged.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModifyNameViewFactory
    implements Factory<DeviceModifyNameContract.View> {
  private final DeviceModifyNameModule module;

  public DeviceModifyNameViewFactory(DeviceModifyNameModule module) {
    this.module = module;
  }

  @Override
  public DeviceModifyNameContract.View get() {
    // Each call reads the module's field again, so it reflects the view passed at construction.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceModifyNameContract.View> create(DeviceModifyNameModule module) {
    return new DeviceModifyNameViewFactory(module);
  }

  /** Proxies {@link DeviceModifyNameModule#getView()}. */
  public static DeviceModifyNameContract.View proxyProvideDeviceModifyNameView(
      DeviceModifyNameModule instance) {
    return instance.getView();
  }
}
