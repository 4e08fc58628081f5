/*
 * Provides the device-info list that DeviceManageModule.provideDeviceInfos() returns and fails
 * with a NullPointerException if it is null. The static proxy calls the module without the null
 * check.
 */
package com.zenrinex.whome.di.module;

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
    // The module is asked on every get(), so each injection site sees one shared list only if the
    // binding is scoped in the component.
    return Preconditions.checkNotNull(
        module.provideDeviceInfos(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<DeviceManageData.DeviceInfo>> create(DeviceManageModule module) {
    return new DeviceInfoListFactory(module);
  }

  /** Proxies {@link DeviceManageModule#provideDeviceInfos()}. */
  public static List<DeviceManageData.DeviceInfo> proxyProvideDeviceInfoList(DeviceManageModule instance) {
    return instance.provideDeviceInfos();
  }
}
