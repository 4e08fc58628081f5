package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.StringContract;
import com.zenrinex.whome.mvp.model.MineModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineModelFactory implements Factory<StringContract.Model> {
  private final MineModule module;

  private final Provider<MineModel> modelProvider;

  public MineModelFactory(MineModule module, Provider<MineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StringContract.Model get() {
    // A null from the module, including a null MineModel passed straight through, ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringContract.Model> create(MineModule module, Provider<MineModel> modelProvider) {
    return new MineModelFactory(module, modelProvider);
  }

  /**
   * Skips that check.
   */
  public static StringContract.Model proxyProvideModel(MineModule instance, MineModel model) {
    return instance.provideModel(model);
  }
}
