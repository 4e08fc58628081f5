/*
 * Builds AboutPresenter instances for dependency injection by holding six providers and resolving
 * each one only when a presenter is requested. get delegates to createPresenter, which calls every
 * provider in the order the presenter constructor expects: model, view, error handler,
 * application, image loader, app manager. create is the static entry that wraps the providers
 * without resolving any of them.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.SettingsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutPresenterFactory implements Factory<AboutPresenter> {
  private final Provider<SettingsContract.Model> model;

  private final Provider<SettingsContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Each call builds a new presenter; whether its dependencies are shared depends on the scoping
   * of the providers passed in.
   */
  @Override
  public AboutPresenter get() {
    return createPresenter();
  }

  /**
   * Only stores the providers; nothing is resolved here, so a provider that fails shows up only
   * when get is called.
   */
  public AboutPresenterFactory(
      Provider<SettingsContract.Model> modelProvider,
      Provider<SettingsContract.View2> viewProvider,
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

  public AboutPresenter createPresenter() {
    return new AboutPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  public static Factory<AboutPresenter> create(
      Provider<SettingsContract.Model> modelProvider,
      Provider<SettingsContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AboutPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
