/*
 * Supplies TokenContract.Model by pulling a LoginVerifyCodeModel from modelProvider on every get()
 * and passing it through LoginVerifyCodeModule.model, which returns it unchanged as the interface
 * type. The factory stores no result, so whether callers share one model depends on the provider
 * it was created with.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.TokenContract;
import com.zenrinex.whome.mvp.model.LoginVerifyCodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginVerifyCodeModelFactory implements Factory<TokenContract.Model> {
  private final LoginVerifyCodeModule module;

  private final Provider<LoginVerifyCodeModel> modelProvider;

  public LoginVerifyCodeModelFactory(LoginVerifyCodeModule module,
      Provider<LoginVerifyCodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TokenContract.Model get() {
    return provideInstance();
  }

  public TokenContract.Model provideInstance() {
    // modelProvider.get() runs before the module call, so an exception while obtaining the
    // LoginVerifyCodeModel propagates from here. A null result ends in NullPointerException.
    return Preconditions.checkNotNull(module.model(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenContract.Model> create(LoginVerifyCodeModule module,
      Provider<LoginVerifyCodeModel> modelProvider) {
    return new LoginVerifyCodeModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginVerifyCodeModule#model(LoginVerifyCodeModel)}. */
  public static TokenContract.Model proxyModel(LoginVerifyCodeModule instance,
      LoginVerifyCodeModel model) {
    return instance.model(model);
  }
}
