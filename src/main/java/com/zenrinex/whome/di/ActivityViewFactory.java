/*
 * Wraps a LoginModule so that dependency code can obtain LoginContract.View2 through the Factory
 * interface, or through the static proxy when no factory object is wanted.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LoginContract.View2 by calling LoginModule.provideView() on every get(); this factory
 * caches nothing.
 */
public final class ActivityViewFactory implements Factory<LoginContract.View2> {
  private final LoginModule module;

  public ActivityViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View2 get() {
    return provideInstance();
  }

  public LoginContract.View2 provideInstance() {
    // Fails fast with NullPointerException if the module yields null, so consumers never receive a
    // null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View2> create(LoginModule module) {
    return new ActivityViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideView()}. */
  public static LoginContract.View2 proxyProvideView(LoginModule instance) {
    return instance.provideView();
  }
}
