/*
 * Supplies a RoomContract.Model to Dagger by reading a WebModel from the injected provider and
 * passing it through WebModule.provideModel, which returns that same object.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.RoomContract;
import com.zenrinex.whome.mvp.model.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebModelFactory implements Factory<RoomContract.Model> {
  private final WebModule module;

  private final Provider<WebModel> modelProvider;

  public WebModelFactory(WebModule module, Provider<WebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RoomContract.Model get() {
    // modelProvider is called on each get(); if the module returns null, a NullPointerException
    // with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RoomContract.Model> create(
      WebModule module, Provider<WebModel> modelProvider) {
    return new WebModelFactory(module, modelProvider);
  }

  public static RoomContract.Model provideModel(
      WebModule instance, WebModel model) {
    return instance.provideModel(model);
  }
}
