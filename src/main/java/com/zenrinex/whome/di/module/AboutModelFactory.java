/*
 * Supplies the About screen's contract Model to Dagger. get() pulls an AboutModel from the
 * injected provider and hands it to AboutModule.provideModel. It throws a NullPointerException
 * carrying the message below if that call returns null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.AboutContract;
import com.zenrinex.whome.mvp.model.AboutModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModelFactory implements Factory<AboutContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModelFactory(AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AboutContract.Model get() {
    // A fresh provider lookup and module call happen on every get(); this class keeps no instance
    // of its own.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.Model> create(
      AboutModule module, Provider<AboutModel> modelProvider) {
    return new AboutModelFactory(module, modelProvider);
  }

  /** Proxies {@link AboutModule#provideModel(AboutModel)}. */
  public static AboutContract.Model proxyProvideAboutModel(AboutModule instance, AboutModel model) {
    return instance.provideModel(model);
  }
}
