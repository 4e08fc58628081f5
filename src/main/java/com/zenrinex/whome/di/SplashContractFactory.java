/*
 * Dagger factory that exposes SplashModel as the PermissionContract model: a model is taken from
 * its provider and passed through SplashModule.provideSplashContract unchanged, and a null result
 * raises a NullPointerException.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PermissionContract;
import com.zenrinex.whome.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashContractFactory implements Factory<PermissionContract.Model> {
  private final SplashModule module;

  /**
   * Asked on each provideSplashContract call; this factory never keeps the model.
   */
  private final Provider<SplashModel> modelProvider;

  public SplashContractFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PermissionContract.Model get() {
    return provideSplashContract();
  }

  public PermissionContract.Model provideSplashContract() {
    return Preconditions.checkNotNull(module.provideSplashContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionContract.Model> create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashContractFactory(module, modelProvider);
  }

  /**
   * For a caller that already has the model; it skips the null check, so a null module result
   * reaches the caller.
   */
  public static PermissionContract.Model proxyProvideSplashContract(SplashModule instance,
      SplashModel splashModel) {
    return instance.provideSplashContract(splashModel);
  }
}
