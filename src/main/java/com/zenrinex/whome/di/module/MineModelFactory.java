/*
 * Supplies a MineView by passing the MineModel from modelProvider through MineModule.provideModel,
 * which returns the model as the view interface. get() null-checks that result.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MineContract.MineView;
import com.zenrinex.whome.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineModelFactory implements Factory<MineView> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineView get() {
    // Fetches a model and calls the module on every call, with no caching. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineView> create(MineModule module, Provider<MineModel> modelProvider) {
    return new MineModelFactory(module, modelProvider);
  }

  public static MineView provideModel(MineModule module, MineModel model) {
    return module.provideModel(model);
  }
}
