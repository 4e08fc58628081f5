/*
 * Dagger factory that gets the divider decoration from
 * RepairsRecordModule.provideRecordLayoutManager and throws a NullPointerException if the module
 * returns null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordLayoutManagerFactory implements Factory<DividerItemDecoration> {
  private final RepairsRecordModule module;

  public RecordLayoutManagerFactory(RepairsRecordModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return provideRecordLayoutManager();
  }

  /**
   * Calls the module again on every call and keeps nothing, and the module builds a new decoration
   * each time, so two calls give two decorations.
   */
  public DividerItemDecoration provideRecordLayoutManager() {
    return Preconditions.checkNotNull(module.provideRecordLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(RepairsRecordModule module) {
    return new RecordLayoutManagerFactory(module);
  }

  /**
   * Skips the null check, so a null from the module passes straight to the caller.
   */
  public static DividerItemDecoration proxyProvideRecordLayoutManager(
      RepairsRecordModule instance) {
    return instance.provideRecordLayoutManager();
  }
}
