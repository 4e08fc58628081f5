/*
 * Supplies UserNameEditModel to Dagger: the providers are stored when the factory is made and are
 * read only when get() runs, once each per call.
 */
package com.zenrinex.whome.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for UserNameEditModel: each get() builds a new instance from the three providers.
 */
public final class UserNameEditModel_Factory implements Factory<UserNameEditModel> {
  /**
   * The providers are set once and never checked for null, so a null provider shows up as a
   * NullPointerException inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserNameEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserNameEditModel get() {
    // Arguments follow the UserNameEditModel constructor's order: repository manager, Gson,
    // Application. The providers' scoping decides whether these values are shared between calls.
    return new UserNameEditModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut to the constructor, typed as the Factory interface.
   */
  public static Factory<UserNameEditModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserNameEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
