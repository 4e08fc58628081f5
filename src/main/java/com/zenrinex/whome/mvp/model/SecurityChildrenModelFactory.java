/*
 * Builds SecurityChildrenModel instances for Dagger. It takes the repository manager, Gson and
 * Application from their providers and passes them to the model's constructor. The static create
 * method wraps the constructor.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityChildrenModelFactory implements Factory<SecurityChildrenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SecurityChildrenModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call queries all three providers again and returns a new SecurityChildrenModel, so this
   * factory holds no instance between calls.
   */
  @Override
  public SecurityChildrenModel get() {
    return new SecurityChildrenModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SecurityChildrenModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SecurityChildrenModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
