/*
 * Supplies MainModel to Dagger from a single provider, which is stored at construction and read on
 * each get().
 */
package com.zenrinex.whome.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for MainModel: each get() builds a new instance from the repository manager.
 */
public final class MainModelFactory implements Factory<MainModel> {
  /**
   * The provider is set once and never checked for null, so a null provider fails only when get()
   * is called.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    // The only dependency passed is the repository manager.
    return new MainModel(repositoryManagerProvider.get());
  }

  /**
   * Static shortcut to the constructor, typed as the Factory interface.
   */
  public static Factory<MainModel> create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModelFactory(repositoryManagerProvider);
  }
}
