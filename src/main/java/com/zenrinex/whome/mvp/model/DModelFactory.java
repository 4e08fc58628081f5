/*
 * Holds three Providers and resolves them only inside get(). get() passes the repository manager,
 * Gson and Application, in that order, to the DModel constructor. Creating the factory builds no
 * DModel yet.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DModel: each get() builds a new instance from the three providers.
 */
public final class DModelFactory implements Factory<DModel> {
  /**
   * Queried once per get() call, not during construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Repeated calls return distinct DModel objects, each built from the providers' current values.
   */
  @Override
  public DModel get() {
    return new DModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning Factory<DModel>.
   */
  public static Factory<DModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
