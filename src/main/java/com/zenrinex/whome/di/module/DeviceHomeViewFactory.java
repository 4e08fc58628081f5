/*
 * Supplies DeviceManageContract.View from DeviceManageModule.getView() for injection. get() throws
 * a NullPointerException with the message below when the module returns null, while the static
 * proxy passes null through.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DeviceManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceHomeViewFactory implements Factory<DeviceManageContract.View> {
  private final DeviceManageModule module;

  public DeviceHomeViewFactory(DeviceManageModule module) {
    this.module = module;
  }

  @Override
  public DeviceManageContract.View get() {
    // No caching happens in this factory: each get() asks the module again for its view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageContract.View> create(DeviceManageModule module) {
    return new DeviceHomeViewFactory(module);
  }

  /** Proxies {@link DeviceManageModule#getView()}. */
  public static DeviceManageContract.View proxyProvideDeviceHomeView(DeviceManageModule instance) {
    return instance.getView();
  }
}
