/*
 * Supplies a MonitorView for injection. It takes a MonitorModel from modelProvider and passes it
 * through MonitorModule.provideModel, which returns that model typed as the view.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.MonitorContract.MonitorView;
import com.zenrinex.whome.mvp.model.MonitorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MonitorModelFactory implements Factory<MonitorView> {
  private final MonitorModule module;

  private final Provider<MonitorModel> modelProvider;

  public MonitorModelFactory(MonitorModule module, Provider<MonitorModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MonitorView get() {
    // Fetches a model and calls the module on every call, with no caching. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonitorView> create(MonitorModule module,
                                            Provider<MonitorModel> modelProvider) {
    return new MonitorModelFactory(module, modelProvider);
  }

  public static MonitorView provideModel(MonitorModule module, MonitorModel model) {
    return module.provideModel(model);
  }
}
