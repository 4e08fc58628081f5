/*
 * Builds RtmpPlayerModel instances for Dagger from three providers: the repository manager, the
 * Gson and the Application. The static create method simply wraps the constructor.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RtmpPlayerModelFactory implements Factory<RtmpPlayerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RtmpPlayerModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call reads each provider again and constructs a new RtmpPlayerModel. Sharing between
   * instances therefore comes only from the providers' own scoping.
   */
  @Override
  public RtmpPlayerModel get() {
    return new RtmpPlayerModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RtmpPlayerModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RtmpPlayerModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
