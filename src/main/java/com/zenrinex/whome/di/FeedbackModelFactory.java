/*
 * Gives Dagger a WeatherContract.Model by reading a FeedbackModel from the injected provider and
 * passing it through FeedbackModule.provideModel, which returns the same object typed as the
 * contract.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.FeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory<WeatherContract.Model> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModelFactory(FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WeatherContract.Model get() {
    // modelProvider is queried on every get(); a null from the module raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeatherContract.Model> create(
      FeedbackModule module, Provider<FeedbackModel> modelProvider) {
    return new FeedbackModelFactory(module, modelProvider);
  }

  public static WeatherContract.Model provideModel(
      FeedbackModule instance, FeedbackModel model) {
    return instance.provideModel(model);
  }
}
