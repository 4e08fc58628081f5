/*
 * Supplies a DeviceManageContract.Model to Dagger by fetching a DeviceManageModel from the
 * provider and passing it through DeviceManageModule.provideModel, which returns that object
 * unchanged. The static provideModel does the same for a model the caller already holds, skipping
 * the null check.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.DeviceManageContract;
import com.zenrinex.whome.mvp.model.DeviceManageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceManageModelFactory implements Factory<DeviceManageContract.Model> {
  private final DeviceManageModule module;

  private final Provider<DeviceManageModel> modelProvider;

  public DeviceManageModelFactory(DeviceManageModule module, Provider<DeviceManageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceManageContract.Model get() {
    // A null from the module throws NullPointerException with the message below instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageContract.Model> create(
      DeviceManageModule module, Provider<DeviceManageModel> modelProvider) {
    return new DeviceManageModelFactory(module, modelProvider);
  }

  public static DeviceManageContract.Model provideModel(
      DeviceManageModule instance, DeviceManageModel model) {
    return instance.provideModel(model);
  }
}
