/*
 * Builds LoginPresenter instances for Dagger from five stored providers covering the login
 * contract's Model and View2, the error handler, the Application and the AppManager. create and
 * the constructor only record the providers. Each get() call defers to createPresenter(), which
 * reads every provider once and constructs a fresh presenter from the results.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The raw Factory lets get() return Object, and create returns it as a typed Factory through an
 * unchecked conversion, which these annotations silence.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPresenterFactory implements Factory {
  private final Provider<LoginContract.Model> viewProvider;

  private final Provider<LoginContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<LoginContract.Model> viewProvider,
      Provider<LoginContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public LoginPresenter createPresenter() {
    // Java evaluates these arguments left to right, so the providers run in this order; if one
    // throws, the later ones are not called and no presenter is returned.
    return new LoginPresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static Factory<LoginPresenter> create(Provider<LoginContract.Model> viewProvider,
      Provider<LoginContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new LoginPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
