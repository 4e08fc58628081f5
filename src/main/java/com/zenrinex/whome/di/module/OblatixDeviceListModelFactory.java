/*
 * Resolves OblatixDeviceListContract.Model for Dagger. get() pulls an OblatixDeviceListModel from
 * modelProvider, passes it through OblatixDeviceListModule.provideModel and throws a
 * NullPointerException carrying the message below when the result is null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes OblatixDeviceListModel as the contract's Model. provideModel returns its argument
 * unchanged.
 */
public final class OblatixDeviceListModelFactory
    implements Factory<OblatixDeviceListContract.Model> {
  private final OblatixDeviceListModule module;

  /**
   * Consulted on every get() with nothing cached here, so repeated requests share one model only
   * if this provider is scoped.
   */
  private final Provider<OblatixDeviceListModel> modelProvider;

  public OblatixDeviceListModelFactory(
      OblatixDeviceListModule module, Provider<OblatixDeviceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OblatixDeviceListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatixDeviceListContract.Model> create(
      OblatixDeviceListModule module, Provider<OblatixDeviceListModel> modelProvider) {
    return new OblatixDeviceListModelFactory(module, modelProvider);
  }

  /** Proxies {@link OblatixDeviceListModule#provideModel(OblatixDeviceListModel)}. */
  public static OblatixDeviceListContract.Model proxyProvideOblatixDeviceListModel(
      OblatixDeviceListModule instance, OblatixDeviceListModel model) {
    // Skips get()'s null check; a null from the module would be returned as is.
    return instance.provideModel(model);
  }
}
