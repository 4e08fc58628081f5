/*
 * Supplies EzDeviceBindManualContract.Model to Dagger. get() takes an EzDeviceBindManualModel from
 * modelProvider, feeds it to EzDeviceBindManualModule.provideModel, which returns it unchanged,
 * and throws a NullPointerException with the message below if the result is null. The static proxy
 * makes the same module call without the null check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.model.EzDeviceBindManualModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EzDeviceBindManualModelFactory
    implements Factory<EzDeviceBindManualContract.Model> {
  private final EzDeviceBindManualModule module;

  /**
   * Consulted on every get(); this factory stores no model, so any reuse comes from how the
   * provider itself is scoped.
   */
  private final Provider<EzDeviceBindManualModel> modelProvider;

  public EzDeviceBindManualModelFactory(
      EzDeviceBindManualModule module, Provider<EzDeviceBindManualModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EzDeviceBindManualContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EzDeviceBindManualContract.Model> create(
      EzDeviceBindManualModule module, Provider<EzDeviceBindManualModel> modelProvider) {
    return new EzDeviceBindManualModelFactory(module, modelProvider);
  }

  /** Proxies {@link EzDeviceBindManualModule#provideModel(EzDeviceBindManualModel)}. */
  public static EzDeviceBindManualContract.Model proxyProvideEzDeviceBindManualModel(
      EzDeviceBindManualModule instance, EzDeviceBindManualModel model) {
    return instance.provideModel(model);
  }
}
