/*
 * Resolves DeviceSoundSelectContract.Model by pulling a DeviceSoundSelectModel from modelProvider
 * and running it through DeviceSoundSelectModule.provideModel, which hands it back unchanged.
 * get() enforces a non-null result with a NullPointerException carrying the message below. The
 * static proxy performs the module call alone.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DeviceSoundSelectContract;
import com.zenrinex.whome.mvp.model.DeviceSoundSelectModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceSoundSelectModelProvider
    implements Factory<DeviceSoundSelectContract.Model> {
  private final DeviceSoundSelectModule module;

  /**
   * Read once per get(); whether repeated calls yield one model or several is decided by how this
   * provider is scoped, not here.
   */
  private final Provider<DeviceSoundSelectModel> modelProvider;

  public DeviceSoundSelectModelProvider(
      DeviceSoundSelectModule module, Provider<DeviceSoundSelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeviceSoundSelectContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceSoundSelectContract.Model> create(
      DeviceSoundSelectModule module, Provider<DeviceSoundSelectModel> modelProvider) {
    return new DeviceSoundSelectModelProvider(module, modelProvider);
  }

  /** Proxies {@link DeviceSoundSelectModule#provideModel(DeviceSoundSelectModel)}. */
  public static DeviceSoundSelectContract.Model proxyProvideDeviceSoundSelectModel(
      DeviceSoundSelectModule instance, DeviceSoundSelectModel model) {
    return instance.provideModel(model);
  }
}
