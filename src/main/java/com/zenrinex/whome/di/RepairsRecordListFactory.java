/*
 * Dagger factory that supplies the repairs data list from
 * RepairsRecordModule.provideRepairsRecordList and throws a NullPointerException if the module
 * returns null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.RepairsListData;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepairsRecordListFactory implements Factory<List<RepairsListData.RepairsData>> {
  private final RepairsRecordModule module;

  public RepairsRecordListFactory(RepairsRecordModule module) {
    this.module = module;
  }

  @Override
  public List<RepairsListData.RepairsData> get() {
    return provideRepairsRecordList();
  }

  /**
   * The module returns a new empty ArrayList on each call, so each call through this factory gives
   * a separate, empty list.
   */
  public List<RepairsListData.RepairsData> provideRepairsRecordList() {
    return Preconditions.checkNotNull(module.provideRepairsRecordList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<RepairsListData.RepairsData>> create(RepairsRecordModule module) {
    return new RepairsRecordListFactory(module);
  }

  /**
   * Bypasses the null check and returns whatever the module gives.
   */
  public static List<RepairsListData.RepairsData> proxyProvideRepairsRecordList(
      RepairsRecordModule instance) {
    return instance.provideRepairsRecordList();
  }
}
