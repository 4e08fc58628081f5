/*
 * Lets Dagger build OblatixWifiResetPresenter objects. The factory records six providers: the
 * reset contract's nested model and view, plus the error handler, application, image loader and
 * app manager. Its get() reads each provider once and passes the results, in that order, to the
 * presenter constructor.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixWifiResetContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces OblatixWifiResetPresenter instances. Each get() gives a new presenter built from the six
 * providers.
 */
public final class OblatixWifiResetPresenterFactory implements Factory<OblatixWifiResetPresenter> {
  /**
   * Typed by OblatixWifiResetContract's nested model interface; its value becomes the presenter's
   * first constructor argument.
   */
  private final Provider<OblatixWifiResetContract.OblatixWifiResetModel> model;
  private final Provider<OblatixWifiResetContract.OblatixWifiResetView> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public OblatixWifiResetPresenterFactory(
      Provider<OblatixWifiResetContract.OblatixWifiResetModel> modelProvider, Provider<OblatixWifiResetContract.OblatixWifiResetView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The fields are final and set only here, so a factory's providers cannot change after it is
    // built.
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OblatixWifiResetPresenter get() {
    // Nothing returned by a provider is checked, so a null model or view reaches the presenter
    // constructor as it is.
    return new OblatixWifiResetPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static route to the same constructor, with the argument order unchanged.
   */
  public static Factory<OblatixWifiResetPresenter> create(
      Provider<OblatixWifiResetContract.OblatixWifiResetModel> modelProvider, Provider<OblatixWifiResetContract.OblatixWifiResetView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OblatixWifiResetPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
