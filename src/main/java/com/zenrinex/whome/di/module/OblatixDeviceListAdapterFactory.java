/*
 * Builds the OblatixDeviceListAdapter for injection. get() resolves a List<EZDeviceInfo> from
 * listProvider and passes it to OblatixDeviceListModule.provideAdapter, which constructs the
 * adapter over it. It throws a NullPointerException if the result is null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixDeviceListAdapterFactory
    implements Factory<OblatixDeviceListAdapter> {
  private final OblatixDeviceListModule module;

  /**
   * Resolved before the adapter is built, so the adapter receives whatever list instance this
   * provider yields at that moment.
   */
  private final Provider<List<EZDeviceInfo>> listProvider;

  public OblatixDeviceListAdapterFactory(
      OblatixDeviceListModule module, Provider<List<EZDeviceInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OblatixDeviceListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatixDeviceListAdapter> create(
      OblatixDeviceListModule module, Provider<List<EZDeviceInfo>> listProvider) {
    return new OblatixDeviceListAdapterFactory(module, listProvider);
  }

  /** Proxies {@link OblatixDeviceListModule#provideAdapter(List)}. */
  public static OblatixDeviceListAdapter proxyProvideOblatixDeviceListAdapter(
      OblatixDeviceListModule instance, List<EZDeviceInfo> list) {
    // Makes the module call directly, without the null check that get() applies.
    return instance.provideAdapter(list);
  }
}
