/*
 * Supplies DeviceSoundSelectModel instances for Dagger injection from stored repository manager,
 * Gson and Application providers. Construction only records the providers, and get() resolves them
 * at call time.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for DeviceSoundSelectModel: each get() builds a new instance from the three providers.
 */
public final class DeviceSoundSelectModelFactory implements Factory<DeviceSoundSelectModel> {
  /**
   * Kept as a Provider so the repository manager is resolved lazily inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DeviceSoundSelectModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSoundSelectModel get() {
    // Without caching, each get() call yields a separate model, so any sharing must come from the
    // caller's scope.
    return new DeviceSoundSelectModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Returns the factory under the Factory interface, as generated components expect.
   */
  public static Factory<DeviceSoundSelectModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DeviceSoundSelectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
