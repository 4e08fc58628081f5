/*
 * Supplies a MonitorSettingsView by passing the MonitorSettingsModel from modelProvider to
 * MonitorSettingsModule.provideModel, which returns the model as the view interface. get() checks
 * for null. create builds the factory, and the static provideModel skips both the provider and the
 * check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MonitorSettingsContract.MonitorSettingsView;
import com.zenrinex.whome.mvp.model.MonitorSettingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MonitorSettingsModelFactory implements Factory<MonitorSettingsView> {
  private final MonitorSettingsModule module;

  /**
   * Supplies the MonitorSettingsModel. It is read once per get().
   */
  private final Provider<MonitorSettingsModel> modelProvider;

  public MonitorSettingsModelFactory(MonitorSettingsModule module,
                                     Provider<MonitorSettingsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MonitorSettingsView get() {
    // The model is fetched before the module is called. A null return throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorSettingsView> create(
      MonitorSettingsModule module, Provider<MonitorSettingsModel> modelProvider) {
    return new MonitorSettingsModelFactory(module, modelProvider);
  }

  public static MonitorSettingsView provideModel(
      MonitorSettingsModule module, MonitorSettingsModel model) {
    return module.provideModel(model);
  }
}
