package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.WxLoginContract;
import com.zenrinex.whome.mvp.model.PersonInformationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonInfoModelFactory implements Factory<WxLoginContract.Model> {
  private final PersonInfoModule module;

  /**
   * Resolved only inside get(); this factory keeps no model between calls.
   */
  private final Provider<PersonInformationModel> modelProvider;

  public PersonInfoModelFactory(PersonInfoModule module, Provider<PersonInformationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WxLoginContract.Model get() {
    // A null from the module throws with this message.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WxLoginContract.Model> create(
      PersonInfoModule module, Provider<PersonInformationModel> modelProvider) {
    return new PersonInfoModelFactory(module, modelProvider);
  }

  /**
   * Skips the null check and uses the model given by the caller.
   */
  public static WxLoginContract.Model proxyProvideModel(
      PersonInfoModule instance, PersonInformationModel model) {
    return instance.provideModel(model);
  }
}
