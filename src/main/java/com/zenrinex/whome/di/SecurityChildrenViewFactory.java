/*
 * Dagger factory that returns the view held by SecurityChildrenModule and throws a
 * NullPointerException if that view is null.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SecurityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityChildrenViewFactory implements Factory<SecurityContract.View2> {
  private final SecurityChildrenModule module;

  public SecurityChildrenViewFactory(SecurityChildrenModule module) {
    this.module = module;
  }

  @Override
  public SecurityContract.View2 get() {
    return provideSecurityChildrenView();
  }

  /**
   * The module only returns its constructor argument, so every call yields the same view object.
   */
  public SecurityContract.View2 provideSecurityChildrenView() {
    return Preconditions.checkNotNull(module.provideSecurityChildrenView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurityContract.View2> create(SecurityChildrenModule module) {
    return new SecurityChildrenViewFactory(module);
  }

  /**
   * Returns the stored view without the null check, so a null view reaches the caller.
   */
  public static SecurityContract.View2 proxyProvideSecurityChildrenView(
      SecurityChildrenModule instance) {
    return instance.provideSecurityChildrenView();
  }
}
