/*
 * Supplies an AddFamilyView for injection by taking an AddFamilyModel from modelProvider and
 * passing it through AddFamilyModule.provideModel. get() checks the result for null, while the
 * static provideModel calls the module directly with no check.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.AddFamilyContract.AddFamilyView;
import com.zenrinex.whome.mvp.model.AddFamilyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddFamilyModelFactory implements Factory<AddFamilyView> {
  private final AddFamilyModule module;

  private final Provider<AddFamilyModel> modelProvider;

  public AddFamilyModelFactory(AddFamilyModule module, Provider<AddFamilyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddFamilyView get() {
    // Every call pulls a new value from modelProvider and calls the module again, so nothing is
    // cached here. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddFamilyView> create(
      AddFamilyModule module, Provider<AddFamilyModel> modelProvider) {
    return new AddFamilyModelFactory(module, modelProvider);
  }

  public static AddFamilyView provideModel(AddFamilyModule module, AddFamilyModel model) {
    return module.provideModel(model);
  }
}
