/*
 * Exposes LoginVerifyCodeModule.view() as a Factory for TokenContract.View2. get() delegates to
 * provideInstance(), which calls the module each time.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.TokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginVerifyCodeViewFactory implements Factory<TokenContract.View2> {
  private final LoginVerifyCodeModule module;

  public LoginVerifyCodeViewFactory(LoginVerifyCodeModule module) {
    this.module = module;
  }

  @Override
  public TokenContract.View2 get() {
    return provideInstance();
  }

  public TokenContract.View2 provideInstance() {
    // If the module was built with a null view, this throws NullPointerException carrying the
    // message below instead of returning null.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenContract.View2> create(LoginVerifyCodeModule module) {
    return new LoginVerifyCodeViewFactory(module);
  }

  /** Proxies {@link LoginVerifyCodeModule#view()}. */
  public static TokenContract.View2 proxyView(LoginVerifyCodeModule instance) {
    return instance.view();
  }
}
