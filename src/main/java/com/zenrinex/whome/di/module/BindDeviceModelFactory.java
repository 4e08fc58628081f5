/*
 * Resolves BindDeviceContract.Model for Dagger by taking a BindDeviceModel from modelProvider and
 * passing it through BindDeviceModule.provideModel. get() rejects a null result with a
 * NullPointerException; the static proxy calls the module directly and skips that check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.BindDeviceModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindDeviceModelFactory implements Factory<BindDeviceContract.Model> {
  private final BindDeviceModule module;

  /**
   * Queried on each get(), so whether callers share one model depends on how this provider is
   * scoped, not on this factory.
   */
  private final Provider<BindDeviceModel> modelProvider;

  public BindDeviceModelFactory(BindDeviceModule module, Provider<BindDeviceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindDeviceContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindDeviceContract.Model> create(
      BindDeviceModule module, Provider<BindDeviceModel> modelProvider) {
    return new BindDeviceModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindDeviceModule#provideModel(BindDeviceModel)}. */
  public static BindDeviceContract.Model proxyProvideBindDeviceModel(
      BindDeviceModule instance, BindDeviceModel model) {
    return instance.provideModel(model);
  }
}
