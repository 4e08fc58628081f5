/*
 * Builds SecurityModifyNamePresenter objects, wiring them to the message contract's model and view
 * together with the error handler, application, image loader and app manager. The providers are
 * captured at construction and resolved only when get runs, and each call produces a new presenter
 * through createPresenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.MessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SecurityModifyNamePresenterFactory implements Factory<SecurityModifyNamePresenter> {
  private final Provider<MessageContract.Model> model;

  private final Provider<MessageContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Entry point used by the injector; it simply forwards to createPresenter.
   */
  @Override
  public SecurityModifyNamePresenter get() {
    return createPresenter();
  }

  public SecurityModifyNamePresenterFactory(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {

    this.model = modelProvider;
    this.view = viewProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;

  }

  /**
   * Resolves the six providers once each, in the exact order of the presenter constructor's
   * parameters.
   */
  public SecurityModifyNamePresenter createPresenter() {
    return new SecurityModifyNamePresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Static helper that wraps the providers without touching them, so no provider is called until
   * the first get.
   */
  public static Factory<SecurityModifyNamePresenter> create(
      Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SecurityModifyNamePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
