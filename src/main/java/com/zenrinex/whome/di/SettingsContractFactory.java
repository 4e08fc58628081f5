/*
 * Dagger factory that exposes SettingsModel as the ActivityContract model: it takes a model from
 * its provider, passes it through SettingsModule.provideSettingsContract unchanged, and raises a
 * NullPointerException on a null result.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.model.SettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsContractFactory implements Factory<ActivityContract.Model> {
  private final SettingsModule module;

  /**
   * Asked on each provideSettingsContract call; this factory keeps no model between calls.
   */
  private final Provider<SettingsModel> modelProvider;

  public SettingsContractFactory(SettingsModule module, Provider<SettingsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ActivityContract.Model get() {
    return provideSettingsContract();
  }

  public ActivityContract.Model provideSettingsContract() {
    return Preconditions.checkNotNull(module.provideSettingsContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityContract.Model> create(SettingsModule module,
      Provider<SettingsModel> modelProvider) {
    return new SettingsContractFactory(module, modelProvider);
  }

  /**
   * Works on a model the caller already holds and leaves out the null check, so a null result is
   * returned as is.
   */
  public static ActivityContract.Model proxyProvideSettingsContract(SettingsModule instance,
      SettingsModel settingsModel) {
    return instance.provideSettingsContract(settingsModel);
  }
}
