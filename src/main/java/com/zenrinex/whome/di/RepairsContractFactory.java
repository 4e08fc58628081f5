/*
 * Dagger factory that takes a RepairsModel from its provider and hands it to
 * RepairsModule.provideModel to get the UploadContract model, throwing a NullPointerException if
 * the result is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.UploadContract;
import com.zenrinex.whome.mvp.model.RepairsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepairsContractFactory implements Factory<UploadContract.Model> {
  private final RepairsModule module;

  /**
   * Asked for a model on every provideRepairsContract call, so whether calls share one model
   * depends on this provider.
   */
  private final Provider<RepairsModel> modelProvider;

  public RepairsContractFactory(RepairsModule module, Provider<RepairsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UploadContract.Model get() {
    return provideRepairsContract();
  }

  public UploadContract.Model provideRepairsContract() {
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadContract.Model> create(RepairsModule module,
      Provider<RepairsModel> modelProvider) {
    return new RepairsContractFactory(module, modelProvider);
  }

  /**
   * Takes a model the caller already holds and does not null-check the module's result.
   */
  public static UploadContract.Model proxyProvideRepairsContract(RepairsModule instance,
      RepairsModel model) {
    return instance.provideModel(model);
  }
}
