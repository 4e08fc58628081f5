/*
 * Supplies Dagger with the DeviceInfo list produced by DeviceManageModule.provideDeviceInfos,
 * which builds a new empty ArrayList on each direct call.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.DeviceManageData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceInfoListFactory implements Factory<List<DeviceManageData.DeviceInfo>> {
  private final DeviceManageModule module;

  public DeviceInfoListFactory(DeviceManageModule module) {
    this.module = module;
  }

  @Override
  public List<DeviceManageData.DeviceInfo> get() {
    // The module always constructs a new ArrayList, so this check passes for the module code
    // shown.
    return Preconditions.checkNotNull(
        module.provideDeviceInfos(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DeviceManageData.DeviceInfo>> create(DeviceManageModule module) {
    return new DeviceInfoListFactory(module);
  }

  public static List<DeviceManageData.DeviceInfo> provideDeviceInfos(DeviceManageModule instance) {
    return instance.provideDeviceInfos();
  }
}
