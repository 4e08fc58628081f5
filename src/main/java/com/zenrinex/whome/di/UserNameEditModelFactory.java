/*
 * Lets Dagger obtain a ChartContract.Model by fetching a UserNameEditModel from the injected
 * provider and passing it to UserNameEditModule.provideUserNameEditContract. The static
 * provideModel calls the same module method for a caller-supplied model, without the null check.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.ChartContract;
import com.zenrinex.whome.mvp.model.UserNameEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserNameEditModelFactory implements Factory<ChartContract.Model> {
  private final UserNameEditModule module;

  private final Provider<UserNameEditModel> modelProvider;

  public UserNameEditModelFactory(UserNameEditModule module, Provider<UserNameEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChartContract.Model get() {
    // The provider is read on every get(); a null result from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserNameEditContract(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChartContract.Model> create(
      UserNameEditModule module, Provider<UserNameEditModel> modelProvider) {
    return new UserNameEditModelFactory(module, modelProvider);
  }

  public static ChartContract.Model provideModel(
      UserNameEditModule instance, UserNameEditModel model) {
    return instance.provideUserNameEditContract(model);
  }
}
