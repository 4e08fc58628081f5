/*
 * Dagger factory that returns the view held by RepairsRecordModule and throws a
 * NullPointerException when the module was built with a null view.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RepairsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepairsRecordViewFactory implements Factory<RepairsListContract.View2> {
  private final RepairsRecordModule module;

  public RepairsRecordViewFactory(RepairsRecordModule module) {
    this.module = module;
  }

  @Override
  public RepairsListContract.View2 get() {
    return provideRepairsRecordView();
  }

  /**
   * Returns the same view object on every call, since the module only hands back its constructor
   * argument.
   */
  public RepairsListContract.View2 provideRepairsRecordView() {
    return Preconditions.checkNotNull(module.provideRepairsRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepairsListContract.View2> create(RepairsRecordModule module) {
    return new RepairsRecordViewFactory(module);
  }

  /**
   * Hands back the module's view without the null check.
   */
  public static RepairsListContract.View2 proxyProvideRepairsRecordView(RepairsRecordModule instance) {
    return instance.provideRepairsRecordView();
  }
}
