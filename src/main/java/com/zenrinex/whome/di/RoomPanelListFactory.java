/*
 * Supplies Dagger with the RoomPanel list from DeviceListModule.provideRoomPanels, which builds a
 * new empty ArrayList on every direct call; the same binding fills the list argument of that
 * module's provideAdapter.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.RoomStatusData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomPanelListFactory implements Factory<List<RoomStatusData.RoomPanel>> {
  private final DeviceListModule module;

  public RoomPanelListFactory(DeviceListModule module) {
    this.module = module;
  }

  @Override
  public List<RoomStatusData.RoomPanel> get() {
    // The module never returns null, so this check cannot fail with the module code shown.
    return Preconditions.checkNotNull(
        module.provideRoomPanels(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<RoomStatusData.RoomPanel>> create(DeviceListModule module) {
    return new RoomPanelListFactory(module);
  }

  public static List<RoomStatusData.RoomPanel> provideRoomPanels(DeviceListModule instance) {
    return instance.provideRoomPanels();
  }
}
