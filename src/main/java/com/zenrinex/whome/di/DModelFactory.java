/*
 * Gives Dagger a RoomMenuContract.Model by pulling a DModel from the injected provider and passing
 * it through DModule.provideModel, which returns it as is.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.DModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DModelFactory implements Factory<RoomMenuContract.Model> {
  private final DModule module;

  private final Provider<DModel> modelProvider;

  public DModelFactory(DModule module, Provider<DModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RoomMenuContract.Model get() {
    // Each call fetches from modelProvider again; a null result throws NullPointerException with
    // the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomMenuContract.Model> create(
      DModule module, Provider<DModel> modelProvider) {
    return new DModelFactory(module, modelProvider);
  }

  public static RoomMenuContract.Model provideModel(
      DModule instance, DModel model) {
    return instance.provideModel(model);
  }
}
