/*
 * Dagger factory that exposes RepairsRecordModel as the RepairsListContract model: it takes the
 * model from its provider, passes it through RepairsRecordModule.provideRepairsRecordContract,
 * which returns it unchanged, and null-checks the result.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RepairsListContract;
import com.zenrinex.whome.mvp.model.RepairsRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepairsRecordContractFactory implements Factory<RepairsListContract.Model> {
  private final RepairsRecordModule module;

  private final Provider<RepairsRecordModel> modelProvider;

  public RepairsRecordContractFactory(RepairsRecordModule module,
      Provider<RepairsRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RepairsListContract.Model get() {
    return provideRepairsRecordContract();
  }

  /**
   * The provider is asked on every call, so a provider that creates instances yields a new model
   * each time.
   */
  public RepairsListContract.Model provideRepairsRecordContract() {
    return Preconditions.checkNotNull(module.provideRepairsRecordContract(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RepairsListContract.Model> create(RepairsRecordModule module,
      Provider<RepairsRecordModel> modelProvider) {
    return new RepairsRecordContractFactory(module, modelProvider);
  }

  /**
   * Direct route for callers that already hold a model, with no null check.
   */
  public static RepairsListContract.Model proxyProvideRepairsRecordContract(
      RepairsRecordModule instance, RepairsRecordModel repairsRecordModel) {
    return instance.provideRepairsRecordContract(repairsRecordModel);
  }
}
