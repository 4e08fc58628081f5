/*
 * Gives Dagger a SceneContract.Model by pulling a WModel from the injected provider and passing it
 * through WModule.provideModel, which returns it unchanged.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.WModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WModelFactory implements Factory<SceneContract.Model> {
  private final WModule module;

  private final Provider<WModel> modelProvider;

  public WModelFactory(WModule module, Provider<WModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SceneContract.Model get() {
    // Each get() reads modelProvider again; a null result raises NullPointerException with the
    // message below instead of being injected.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SceneContract.Model> create(
      WModule module, Provider<WModel> modelProvider) {
    return new WModelFactory(module, modelProvider);
  }

  public static SceneContract.Model provideModel(
      WModule instance, WModel model) {
    return instance.provideModel(model);
  }
}
