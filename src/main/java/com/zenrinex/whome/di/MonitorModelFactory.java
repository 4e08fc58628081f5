package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.PermissionContract2;
import com.zenrinex.whome.mvp.model.MonitorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MonitorModelFactory implements Factory<PermissionContract2.Model> {
  private final MonitorModule module;

  /**
   * Not read until get(), so building the factory does not build a MonitorModel.
   */
  private final Provider<MonitorModel> modelProvider;

  public MonitorModelFactory(MonitorModule module, Provider<MonitorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PermissionContract2.Model get() {
    // A null model passed through the module makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionContract2.Model> create(
      MonitorModule module, Provider<MonitorModel> modelProvider) {
    return new MonitorModelFactory(module, modelProvider);
  }

  /**
   * Returns the module's result without checking for null.
   */
  public static PermissionContract2.Model proxyProvideModel(
      MonitorModule instance, MonitorModel model) {
    return instance.provideModel(model);
  }
}
