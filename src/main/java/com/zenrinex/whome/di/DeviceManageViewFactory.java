/*
 * Exposes DeviceManageModule's stored view to Dagger as a DeviceManageContract.View2; get() throws
 * NullPointerException with the message below if that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.DeviceManageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceManageViewFactory implements Factory<DeviceManageContract.View2> {
  private final DeviceManageModule module;

  public DeviceManageViewFactory(DeviceManageModule module) {
    this.module = module;
  }

  @Override
  public DeviceManageContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageContract.View2> create(DeviceManageModule module) {
    return new DeviceManageViewFactory(module);
  }

  /**
   * Skips the null check done in get() and returns the module's view as is.
   */
  public static DeviceManageContract.View2 provideView(DeviceManageModule instance) {
    return instance.provideView();
  }
}
