/*
 * Builds a RoomPanelAdapter for Dagger by reading a RoomPanel list from the injected provider and
 * passing it to DeviceListModule.provideAdapter, which constructs a new adapter around that list.
 * The adapter receives the exact list instance the provider returns, so the provider's scoping
 * decides whether other injected code gets that same list.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceListAdapterFactory implements Factory<RoomPanelAdapter> {
  private final DeviceListModule module;

  private final Provider<List<RoomStatusData.RoomPanel>> listProvider;

  public DeviceListAdapterFactory(DeviceListModule module, Provider<List<RoomStatusData.RoomPanel>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RoomPanelAdapter get() {
    // The list is read before the module call; a null adapter would raise NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomPanelAdapter> create(
      DeviceListModule module, Provider<List<RoomStatusData.RoomPanel>> listProvider) {
    return new DeviceListAdapterFactory(module, listProvider);
  }

  public static RoomPanelAdapter provideAdapter(
      DeviceListModule instance, List<RoomStatusData.RoomPanel> roomPanels) {
    return instance.provideAdapter(roomPanels);
  }
}
