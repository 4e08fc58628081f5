/*
 * Supplies the can-bind info list from BindDeviceModule.provideCanBindList(), which returns a new
 * empty ArrayList on each call. get() rejects a null result with a NullPointerException.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixIpcCanBindListFactory
    implements Factory<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> {
  private final BindDeviceModule module;

  public OblatixIpcCanBindListFactory(BindDeviceModule module) {
    this.module = module;
  }

  @Override
  public List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> get() {
    // Nothing is kept here, so two get() calls yield two distinct lists unless the component
    // caches this binding under its scope.
    return Preconditions.checkNotNull(
        module.provideCanBindList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> create(
      BindDeviceModule module) {
    return new OblatixIpcCanBindListFactory(module);
  }

  /** Proxies {@link BindDeviceModule#provideCanBindList()}. */
  public static List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> proxyProvideOblatixIpcCanBindList(
      BindDeviceModule instance) {
    return instance.provideCanBindList();
  }
}
