/*
 * Produces ProfileContract.Model for injection. get() fetches a MainModel from modelProvider and
 * routes it through MainModule.model, which returns the same object typed as the contract
 * interface. create builds the factory, and proxyModel performs the module call alone.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainModelFactory implements Factory<ProfileContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfileContract.Model get() {
    return provideInstance();
  }

  public ProfileContract.Model provideInstance() {
    // Null from the module triggers NullPointerException with the fixed message. Nothing is cached
    // between calls.
    return Preconditions.checkNotNull(module.model(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.Model> create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModelFactory(module, modelProvider);
  }

  /** Proxies {@link MainModule#model(MainModel)}. */
  public static ProfileContract.Model proxyModel(MainModule instance, MainModel model) {
    return instance.model(model);
  }
}
