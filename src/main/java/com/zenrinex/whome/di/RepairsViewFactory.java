/*
 * Dagger factory that supplies the UploadContract view from RepairsModule.provideView and turns a
 * null result into a NullPointerException with a fixed message.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.UploadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepairsViewFactory implements Factory<UploadContract.View2> {
  private final RepairsModule module;

  public RepairsViewFactory(RepairsModule module) {
    this.module = module;
  }

  @Override
  public UploadContract.View2 get() {
    return provideRepairsView();
  }

  public UploadContract.View2 provideRepairsView() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadContract.View2> create(RepairsModule module) {
    return new RepairsViewFactory(module);
  }

  /**
   * Same lookup as provideRepairsView but without the null check, so a null view can reach the
   * caller.
   */
  public static UploadContract.View2 proxyProvideRepairsView(RepairsModule instance) {
    return instance.provideView();
  }
}
