/*
 * Dagger factory that builds the child device adapter: it fetches the child device list from its
 * provider, passes it to SecurityChildrenModule.provideSecurityChildrenAdapter, and throws a
 * NullPointerException if the module returns null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.SecurityDeviceData;
import com.zenrinex.whome.mvp.ui.adapter.SecurityChildAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecurityChildrenAdapterFactory implements Factory<SecurityChildAdapter> {
  private final SecurityChildrenModule module;

  private final Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> dataProvider;

  public SecurityChildrenAdapterFactory(SecurityChildrenModule module,
      Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public SecurityChildAdapter get() {
    return provideSecurityChildrenAdapter();
  }

  /**
   * The module builds a new adapter on each call and reads view.isRefreshing() at that moment, so
   * the flag each adapter receives reflects the view's state when get() ran.
   */
  public SecurityChildAdapter provideSecurityChildrenAdapter() {
    return Preconditions.checkNotNull(module.provideSecurityChildrenAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityChildAdapter> create(SecurityChildrenModule module,
      Provider<List<SecurityDeviceData.DeviceInfo.ChildDevice>> dataProvider) {
    return new SecurityChildrenAdapterFactory(module, dataProvider);
  }

  /**
   * Same construction, but with a list the caller supplies and no null check.
   */
  public static SecurityChildAdapter proxyProvideSecurityChildrenAdapter(
      SecurityChildrenModule instance, List<SecurityDeviceData.DeviceInfo.ChildDevice> list) {
    return instance.provideSecurityChildrenAdapter(list);
  }
}
