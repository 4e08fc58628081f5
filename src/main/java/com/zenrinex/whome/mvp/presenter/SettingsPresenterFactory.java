/*
 * Creates SettingsPresenter instances tied to the activity contract's model and view, plus the
 * error handler, application, image loader and app manager. The six providers are kept as passed
 * in and are read only in createPresenter, which get invokes for every request.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.ActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<ActivityContract.Model> model;

  private final Provider<ActivityContract.View2> view;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  @Override
  public SettingsPresenter get() {
    return createPresenter();
  }

  /**
   * Assignment only; a null provider would go unnoticed until createPresenter dereferences it.
   */
  public SettingsPresenterFactory(
      Provider<ActivityContract.Model> modelProvider,
      Provider<ActivityContract.View2> viewProvider,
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
   * Each call builds a fresh presenter and calls every provider once, in constructor parameter
   * order.
   */
  public SettingsPresenter createPresenter() {
    return new SettingsPresenter(
        model.get(),
        view.get(),
        errorHandler.get(),
        application.get(),
        imageLoader.get(),
        appManager.get());
  }

  /**
   * Returns the factory through its interface type, so callers depend only on get.
   */
  public static Factory<SettingsPresenter> create(
      Provider<ActivityContract.Model> modelProvider,
      Provider<ActivityContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

}
