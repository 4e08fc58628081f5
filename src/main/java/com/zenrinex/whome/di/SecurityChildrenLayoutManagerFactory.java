/*
 * Dagger factory that gets a divider decoration from
 * SecurityChildrenModule.provideSecurityChildrenLayoutManager and throws a NullPointerException if
 * the module returns null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.app.utils.b.DividerItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityChildrenLayoutManagerFactory implements Factory<DividerItemDecoration> {
  private final SecurityChildrenModule module;

  public SecurityChildrenLayoutManagerFactory(SecurityChildrenModule module) {
    this.module = module;
  }

  @Override
  public DividerItemDecoration get() {
    return provideSecurityChildrenLayoutManager();
  }

  /**
   * The module builds a new decoration from view.getContext() on every call, so the view must be
   * able to give a context whenever this runs.
   */
  public DividerItemDecoration provideSecurityChildrenLayoutManager() {
    return Preconditions.checkNotNull(module.provideSecurityChildrenLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DividerItemDecoration> create(SecurityChildrenModule module) {
    return new SecurityChildrenLayoutManagerFactory(module);
  }

  /**
   * No null check on the module's result.
   */
  public static DividerItemDecoration proxyProvideSecurityChildrenLayoutManager(
      SecurityChildrenModule instance) {
    return instance.provideSecurityChildrenLayoutManager();
  }
}
