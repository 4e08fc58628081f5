/*
 * Supplies LoginVerifyCodePresenter instances to Dagger, using six providers for the TokenContract
 * Model and View2, the error handler, the Application, the image loader and the AppManager. The
 * static create method wraps the constructor, and neither reads a provider. Presenters are built
 * lazily: get() forwards to createPresenter(), which pulls one value from each provider per call.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.zenrinex.whome.mvp.contract.TokenContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * get() returns Object because Factory is implemented raw, and create converts the raw factory to
 * a typed one without a check; the suppressions cover both.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginVerifyCodePresenterFactory implements Factory {
  private final Provider<TokenContract.Model> viewProvider;

  private final Provider<TokenContract.View2> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;

  private final Provider<com.jess.arms.integration.AppManager> appManagerProvider;

  // The constructor stores the providers exactly as passed, with no null check, so a missing
  // provider fails only when createPresenter() calls it.
  public LoginVerifyCodePresenterFactory(
      Provider<TokenContract.Model> viewProvider,
      Provider<TokenContract.View2> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public LoginVerifyCodePresenter createPresenter() {
    return new LoginVerifyCodePresenter(viewProvider.get(), modelProvider.get(), rxErrorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<LoginVerifyCodePresenter> create(Provider<TokenContract.Model> viewProvider,
      Provider<TokenContract.View2> modelProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<com.jess.arms.integration.AppManager> appManagerProvider) {
    return new LoginVerifyCodePresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
