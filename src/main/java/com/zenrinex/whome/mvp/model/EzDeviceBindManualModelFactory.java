/*
 * Stores three Providers and defers resolving them until get(). get() passes the repository
 * manager, Gson and Application, in that order, to the EzDeviceBindManualModel constructor.
 * Creating the factory through new or create() builds no model yet.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for EzDeviceBindManualModel: each get() builds a new instance from the three providers.
 */
public final class EzDeviceBindManualModelFactory implements Factory<EzDeviceBindManualModel> {
  /**
   * Queried once per get() call, never in the constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EzDeviceBindManualModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching: repeated calls return distinct EzDeviceBindManualModel objects, though they may
   * share dependencies if the providers return the same ones.
   */
  @Override
  public EzDeviceBindManualModel get() {
    return new EzDeviceBindManualModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory<EzDeviceBindManualModel>.
   */
  public static Factory<EzDeviceBindManualModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EzDeviceBindManualModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
