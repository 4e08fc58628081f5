/*
 * Dagger factory that supplies the child device list from
 * SecurityChildrenModule.provideSecurityChildrenList and throws a NullPointerException if the
 * module returns null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityChildrenListFactory implements Factory<List<SecurityDeviceData.DeviceInfo.ChildDevice>> {
  private final SecurityChildrenModule module;

  public SecurityChildrenListFactory(SecurityChildrenModule module) {
    this.module = module;
  }

  @Override
  public List<SecurityDeviceData.DeviceInfo.ChildDevice> get() {
    return provideSecurityChildrenList();
  }

  /**
   * The module creates a new empty ArrayList on each call and this factory caches nothing, so each
   * call here gives a separate empty list.
   */
  public List<SecurityDeviceData.DeviceInfo.ChildDevice> provideSecurityChildrenList() {
    return Preconditions.checkNotNull(module.provideSecurityChildrenList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<SecurityDeviceData.DeviceInfo.ChildDevice>> create(
      SecurityChildrenModule module) {
    return new SecurityChildrenListFactory(module);
  }

  /**
   * Returns the module's list without the null check.
   */
  public static List<SecurityDeviceData.DeviceInfo.ChildDevice> proxyProvideSecurityChildrenList(
      SecurityChildrenModule instance) {
    return instance.provideSecurityChildrenList();
  }
}
