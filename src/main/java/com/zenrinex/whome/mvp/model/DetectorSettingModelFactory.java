/*
 * Stores three Providers and resolves them only in get(). get() passes the repository manager,
 * Gson and Application, in that order, to the DetectorSettingModel constructor. Creating the
 * factory through new or create() builds no model yet.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DetectorSettingModel: each get() builds a new instance from the three providers.
 */
public final class DetectorSettingModelFactory implements Factory<DetectorSettingModel> {
  /**
   * Asked for a value on each get() call, not when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DetectorSettingModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call yields a separate DetectorSettingModel, even if the providers hand back the same
   * dependencies.
   */
  @Override
  public DetectorSettingModel get() {
    return new DetectorSettingModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning Factory<DetectorSettingModel>.
   */
  public static Factory<DetectorSettingModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DetectorSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
