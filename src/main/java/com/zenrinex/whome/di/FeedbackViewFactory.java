/*
 * Provides FeedbackModule's stored view to Dagger as a WeatherContract.View2; get() fails fast
 * with a NullPointerException when that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.WeatherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewFactory implements Factory<WeatherContract.View2> {
  private final FeedbackModule module;

  public FeedbackViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public WeatherContract.View2 get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherContract.View2> create(FeedbackModule module) {
    return new FeedbackViewFactory(module);
  }

  /**
   * Static path with no null check, for callers that invoke the module directly.
   */
  public static WeatherContract.View2 provideView(FeedbackModule instance) {
    return instance.provideView();
  }
}
