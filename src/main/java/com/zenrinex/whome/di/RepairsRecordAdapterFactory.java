/*
 * Dagger factory that builds the repairs list adapter: it fetches the data list from its provider,
 * passes it to RepairsRecordModule.provideRepairsRecordAdapter, and throws a NullPointerException
 * if the adapter is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.model.entity.RepairsListData;
import com.zenrinex.whome.mvp.ui.adapter.RepairsAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepairsRecordAdapterFactory implements Factory<RepairsAdapter> {
  private final RepairsRecordModule module;

  /**
   * Supplies the list the adapter is built over; if it hands out one shared instance, the adapter
   * wraps that same list object.
   */
  private final Provider<List<RepairsListData.RepairsData>> dataProvider;

  public RepairsRecordAdapterFactory(RepairsRecordModule module,
      Provider<List<RepairsListData.RepairsData>> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public RepairsAdapter get() {
    return provideRepairsRecordAdapter();
  }

  /**
   * The module builds a new RepairsAdapter on each call, so repeated calls return distinct
   * adapters.
   */
  public RepairsAdapter provideRepairsRecordAdapter() {
    return Preconditions.checkNotNull(module.provideRepairsRecordAdapter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepairsAdapter> create(RepairsRecordModule module,
      Provider<List<RepairsListData.RepairsData>> dataProvider) {
    return new RepairsRecordAdapterFactory(module, dataProvider);
  }

  public static RepairsAdapter proxyProvideRepairsRecordAdapter(RepairsRecordModule instance,
      List<RepairsListData.RepairsData> list) {
    return instance.provideRepairsRecordAdapter(list);
  }
}
