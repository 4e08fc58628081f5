/*
 * Builds the DeviceManageAdapter for injection. get() first resolves the device-info list from
 * listProvider, then passes it to DeviceManageModule.provideAdapter, and rejects a null adapter
 * with a NullPointerException.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceListAdapterFactory implements Factory<DeviceManageAdapter> {
  private final DeviceManageModule module;

  /**
   * Resolved before provideAdapter runs, so a failure in the list binding surfaces from this
   * factory's get() call.
   */
  private final Provider<List<DeviceManageData.DeviceInfo>> listProvider;

  public DeviceListAdapterFactory(
      DeviceManageModule module, Provider<List<DeviceManageData.DeviceInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public DeviceManageAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageAdapter> create(
      DeviceManageModule module, Provider<List<DeviceManageData.DeviceInfo>> listProvider) {
    return new DeviceListAdapterFactory(module, listProvider);
  }

  /** Proxies {@link DeviceManageModule#provideAdapter(List)}. */
  public static DeviceManageAdapter proxyProvideDeviceListAdapter(
      DeviceManageModule instance, List<DeviceManageData.DeviceInfo> list) {
    // Skips the null check that get() applies, so a null adapter from the module reaches the
    // caller unchanged.
    return instance.provideAdapter(list);
  }
}
