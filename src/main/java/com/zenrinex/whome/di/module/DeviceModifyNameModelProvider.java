/*
 * Supplies DeviceModifyNameContract.Model to Dagger by fetching a DeviceModifyNameModel from
 * modelProvider and passing it through DeviceModifyNameModule.provideModel, which returns it
 * unchanged. get() turns a null result into a NullPointerException with the message below. The
 * static proxy makes the same module call without the check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DeviceModifyNameContract;
import com.zenrinex.whome.mvp.model.DeviceModifyNameModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceModifyNameModelProvider
    implements Factory<DeviceModifyNameContract.Model> {
  private final DeviceModifyNameModule module;

  private final Provider<DeviceModifyNameModel> modelProvider;

  public DeviceModifyNameModelProvider(
      DeviceModifyNameModule module, Provider<DeviceModifyNameModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceModifyNameContract.Model get() {
    // The provider is queried before the module call, so any failure building the model surfaces
    // here; nothing is cached between calls.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceModifyNameContract.Model> create(
      DeviceModifyNameModule module, Provider<DeviceModifyNameModel> modelProvider) {
    return new DeviceModifyNameModelProvider(module, modelProvider);
  }

  /** Proxies {@link DeviceModifyNameModule#provideModel(DeviceModifyNameModel)}. */
  public static DeviceModifyNameContract.Model proxyProvideDeviceModifyNameModel(
      DeviceModifyNameModule instance, DeviceModifyNameModel model) {
    return instance.provideModel(model);
  }
}
