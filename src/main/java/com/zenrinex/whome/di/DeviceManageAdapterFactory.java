/*
 * Creates a DeviceManageAdapter for Dagger by taking a DeviceInfo list from the injected provider
 * and passing it to DeviceManageModule.provideAdapter, which builds the adapter from the module's
 * view context and that list. Because the module reads view.getContext(), get() must not run while
 * the module's view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.DeviceManageData;
import com.zenrinex.whome.mvp.ui.adapter.DeviceManageAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceManageAdapterFactory implements Factory<DeviceManageAdapter> {
  private final DeviceManageModule module;

  private final Provider<List<DeviceManageData.DeviceInfo>> listProvider;

  public DeviceManageAdapterFactory(DeviceManageModule module, Provider<List<DeviceManageData.DeviceInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public DeviceManageAdapter get() {
    // listProvider.get() runs before the module call, so a failure in the list provider surfaces
    // before any adapter is built.
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceManageAdapter> create(
      DeviceManageModule module, Provider<List<DeviceManageData.DeviceInfo>> listProvider) {
    return new DeviceManageAdapterFactory(module, listProvider);
  }

  public static DeviceManageAdapter provideAdapter(
      DeviceManageModule instance, List<DeviceManageData.DeviceInfo> deviceInfos) {
    return instance.provideAdapter(deviceInfos);
  }
}
