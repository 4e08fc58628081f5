/*
 * Supplies the List<EZDeviceInfo> from OblatixDeviceListModule.provideDeviceList(), which returns
 * a new empty ArrayList on each call. get() rejects a null result with a NullPointerException.
 */
package com.zenrinex.whome.di.module;

import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixDeviceInfoListFactory
    implements Factory<List<EZDeviceInfo>> {
  private final OblatixDeviceListModule module;

  public OblatixDeviceInfoListFactory(OblatixDeviceListModule module) {
    this.module = module;
  }

  @Override
  public List<EZDeviceInfo> get() {
    // Since every call creates a new list, the adapter and other consumers share one list only
    // through the @ActivityScope binding in the component.
    return Preconditions.checkNotNull(
        module.provideDeviceList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<EZDeviceInfo>> create(OblatixDeviceListModule module) {
    return new OblatixDeviceInfoListFactory(module);
  }

  /** Proxies {@link OblatixDeviceListModule#provideDeviceList()}. */
  public static List<EZDeviceInfo> proxyProvideOblatixDeviceInfoList(
      OblatixDeviceListModule instance) {
    return instance.provideDeviceList();
  }
}
