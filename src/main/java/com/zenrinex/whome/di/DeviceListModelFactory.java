/*
 * Produces a RoomStatusContract.Model for Dagger by taking a DeviceListModel from the given
 * provider and passing it through DeviceListModule.provideModel, which returns the same object.
 * The static provideModel does the same conversion for callers that already hold a model, without
 * the null check.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.DeviceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceListModelFactory implements Factory<RoomStatusContract.Model> {
  private final DeviceListModule module;

  private final Provider<DeviceListModel> modelProvider;

  public DeviceListModelFactory(DeviceListModule module, Provider<DeviceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RoomStatusContract.Model get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomStatusContract.Model> create(
      DeviceListModule module, Provider<DeviceListModel> modelProvider) {
    return new DeviceListModelFactory(module, modelProvider);
  }

  public static RoomStatusContract.Model provideModel(
      DeviceListModule instance, DeviceListModel model) {
    return instance.provideModel(model);
  }
}
