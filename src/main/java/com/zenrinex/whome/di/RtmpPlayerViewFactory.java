/*
 * Dagger factory that supplies the PanelContract view from RtmpPlayerModule and throws a
 * NullPointerException if the module holds a null view.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PanelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RtmpPlayerViewFactory implements Factory<PanelContract.View2> {
  private final RtmpPlayerModule module;

  public RtmpPlayerViewFactory(RtmpPlayerModule module) {
    this.module = module;
  }

  @Override
  public PanelContract.View2 get() {
    return provideRtmpPlayerView();
  }

  /**
   * Each call returns the module's stored view, so all calls give the same object.
   */
  public PanelContract.View2 provideRtmpPlayerView() {
    return Preconditions.checkNotNull(module.provideRtmpPlayerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PanelContract.View2> create(RtmpPlayerModule module) {
    return new RtmpPlayerViewFactory(module);
  }

  /**
   * Skips the null check and returns the stored view directly.
   */
  public static PanelContract.View2 proxyProvideRtmpPlayerView(RtmpPlayerModule instance) {
    return instance.provideRtmpPlayerView();
  }
}
