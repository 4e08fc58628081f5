/*
 * Keeps three Providers and resolves them only inside get(). get() hands the repository manager,
 * Gson and Application, in that order, to the BindDeviceModel constructor. Building the factory
 * itself creates no model.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for BindDeviceModel: each get() builds a new instance from the three providers.
 */
public final class BindDeviceModelFactory implements Factory<BindDeviceModel> {
  /**
   * Asked for a value on every get() call, not when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindDeviceModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a separate BindDeviceModel, whatever the providers return at that moment.
   */
  @Override
  public BindDeviceModel get() {
    return new BindDeviceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor, returning the factory as Factory<BindDeviceModel>.
   */
  public static Factory<BindDeviceModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindDeviceModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
