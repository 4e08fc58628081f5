/*
 * Provides the RoomStatusContract.View2 held by DeviceListModule to Dagger; get() rejects a null
 * view with a NullPointerException, whereas the static provideView returns it unchecked.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomStatusContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListViewFactory implements Factory<RoomStatusContract.View2> {
  private final DeviceListModule module;

  public DeviceListViewFactory(DeviceListModule module) {
    this.module = module;
  }

  @Override
  public RoomStatusContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No provider argument is needed, because the view is fixed when the module is constructed.
   */
  public static Factory<RoomStatusContract.View2> create(DeviceListModule module) {
    return new DeviceListViewFactory(module);
  }

  public static RoomStatusContract.View2 provideView(DeviceListModule instance) {
    return instance.provideView();
  }
}
