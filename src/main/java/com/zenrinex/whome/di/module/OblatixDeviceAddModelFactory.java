/*
 * Resolves OblatixDeviceAddContract.Model for Dagger. get() obtains an OblatixDeviceAddModel from
 * modelProvider, runs it through OblatixDeviceAddModule.provideModel and throws a
 * NullPointerException with the message below if the outcome is null.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.model.OblatixDeviceAddModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Maps OblatixDeviceAddModel onto OblatixDeviceAddContract.Model. provideModel passes its argument
 * through.
 */
public final class OblatixDeviceAddModelFactory
    implements Factory<OblatixDeviceAddContract.Model> {
  private final OblatixDeviceAddModule module;

  /**
   * Queried once per get(), so whether consumers share one model depends on the provider's own
   * scoping.
   */
  private final Provider<OblatixDeviceAddModel> modelProvider;

  public OblatixDeviceAddModelFactory(
      OblatixDeviceAddModule module, Provider<OblatixDeviceAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OblatixDeviceAddContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatixDeviceAddContract.Model> create(
      OblatixDeviceAddModule module, Provider<OblatixDeviceAddModel> modelProvider) {
    return new OblatixDeviceAddModelFactory(module, modelProvider);
  }

  /** Proxies {@link OblatixDeviceAddModule#provideModel(OblatixDeviceAddModel)}. */
  public static OblatixDeviceAddContract.Model proxyProvideOblatixDeviceAddModel(
      OblatixDeviceAddModule instance, OblatixDeviceAddModel model) {
    // Unlike get(), this call applies no null check, so a null from the module is returned to the
    // caller.
    return instance.provideModel(model);
  }
}
