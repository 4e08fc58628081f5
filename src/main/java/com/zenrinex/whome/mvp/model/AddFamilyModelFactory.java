/*
 * Holds three Providers and leaves resolving them to get(). get() passes the repository manager,
 * Gson and Application, in that order, to the AddFamilyModel constructor. Creating the factory
 * through new or create() builds no model yet.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for AddFamilyModel: each get() builds a new instance from the three providers.
 */
public final class AddFamilyModelFactory implements Factory<AddFamilyModel> {
  /**
   * Queried on each get() call, never in the constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddFamilyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching: two calls give two distinct AddFamilyModel objects, though they may share
   * dependencies if the providers return the same ones.
   */
  @Override
  public AddFamilyModel get() {
    return new AddFamilyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, typed as Factory<AddFamilyModel>.
   */
  public static Factory<AddFamilyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddFamilyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
