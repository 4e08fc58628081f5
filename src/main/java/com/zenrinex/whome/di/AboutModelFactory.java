/*
 * Adapts AboutModule into a Dagger factory for SettingsContract.Model. Each get() asks
 * modelProvider for an AboutModel, hands it to the module's provideModel, and returns the result
 * after a null check. The static create builds the factory, and proxyModel calls the module
 * directly without one.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SettingsContract;
import com.zenrinex.whome.mvp.model.AboutModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutModelFactory implements Factory<SettingsContract.Model> {
  private final AboutModule module;

  private final Provider<AboutModel> modelProvider;

  public AboutModelFactory(AboutModule module, Provider<AboutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingsContract.Model get() {
    return provideInstance();
  }

  public SettingsContract.Model provideInstance() {
    // A null from provideModel raises NullPointerException with this message, so null never
    // reaches the injection site.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.Model> create(AboutModule module,
      Provider<AboutModel> modelProvider) {
    return new AboutModelFactory(module, modelProvider);
  }

  /** Proxies {@link AboutModule#model(AboutModel)}. */
  public static SettingsContract.Model proxyModel(AboutModule instance, AboutModel model) {
    return instance.provideModel(model);
  }
}
