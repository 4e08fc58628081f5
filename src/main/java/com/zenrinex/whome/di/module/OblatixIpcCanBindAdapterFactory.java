/*
 * Builds the EzBindDeviceAdapter for injection. get() resolves the can-bind list from listProvider
 * and passes it to BindDeviceModule.provideAdapter, which constructs the adapter over that list.
 * It raises a NullPointerException if the adapter is null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.model.entity.OblatixIpcCanBindListData;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OblatixIpcCanBindAdapterFactory
    implements Factory<EzBindDeviceAdapter> {
  private final BindDeviceModule module;

  /**
   * Resolved before provideAdapter runs, and BindDeviceModule.provideCanBindList makes a new list
   * per call, so the adapter shares its list with other consumers only when the component scopes
   * that binding.
   */
  private final Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider;

  public OblatixIpcCanBindAdapterFactory(
      BindDeviceModule module,
      Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public EzBindDeviceAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EzBindDeviceAdapter> create(
      BindDeviceModule module,
      Provider<List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo>> listProvider) {
    return new OblatixIpcCanBindAdapterFactory(module, listProvider);
  }

  /** Proxies {@link BindDeviceModule#provideAdapter(List)}. */
  public static EzBindDeviceAdapter proxyProvideOblatixIpcCanBindAdapter(
      BindDeviceModule instance, List<OblatixIpcCanBindListData.OblatixIpcCanBindInfo> list) {
    // No null check here, unlike get().
    return instance.provideAdapter(list);
  }
}
