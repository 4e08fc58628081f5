/*
 * Lets Dagger obtain an AccountContract.Model by fetching a BindThirdModel from the given provider
 * and handing it to BindThirdModule.provideModel, which returns that same object unchanged. The
 * returned model's lifetime therefore follows the BindThirdModel provider, not this factory.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.AccountContract;
import com.zenrinex.whome.mvp.model.BindThirdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindThirdModelFactory implements Factory<AccountContract.Model> {
  private final BindThirdModule module;

  private final Provider<BindThirdModel> modelProvider;

  public BindThirdModelFactory(BindThirdModule module, Provider<BindThirdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountContract.Model get() {
    // A null from the module is turned into a NullPointerException with the message below rather
    // than being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.Model> create(
      BindThirdModule module, Provider<BindThirdModel> modelProvider) {
    return new BindThirdModelFactory(module, modelProvider);
  }

  public static AccountContract.Model provideModel(
      BindThirdModule instance, BindThirdModel model) {
    return instance.provideModel(model);
  }
}
