/*
 * Adapts AddFamilyModule's provideAddFamilyContract method to Dagger's Factory interface, so the
 * graph can obtain a NotifyContract.Model built from an AddFamilyModel. The provider is read each
 * time get() runs, so whether the model is shared depends on how that provider is scoped.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.NotifyContract;
import com.zenrinex.whome.mvp.model.AddFamilyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddFamilyModelFactory implements Factory<NotifyContract.Model> {
  private final AddFamilyModule module;

  private final Provider<AddFamilyModel> modelProvider;

  public AddFamilyModelFactory(AddFamilyModule module, Provider<AddFamilyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotifyContract.Model get() {
    // A null from the module becomes a NullPointerException with this message, because the method
    // is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideAddFamilyContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifyContract.Model> create(
      AddFamilyModule module, Provider<AddFamilyModel> modelProvider) {
    return new AddFamilyModelFactory(module, modelProvider);
  }

  public static NotifyContract.Model provideModel(
      AddFamilyModule instance, AddFamilyModel model) {
    return instance.provideAddFamilyContract(model);
  }
}
