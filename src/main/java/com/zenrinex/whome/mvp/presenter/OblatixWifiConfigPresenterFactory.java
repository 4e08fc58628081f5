/*
 * Creates OblatixWifiConfigPresenter objects on demand for Dagger. Six providers are saved by the
 * constructor or create: the Wi-Fi config contract's model and view, and the error handler,
 * application, image loader and app manager. Inside get() each provider is called once, and the
 * results go straight into a new presenter.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.mvp.contract.OblatixWifiConfigContract;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces OblatixWifiConfigPresenter instances and keeps no state besides the six providers.
 */
public final class OblatixWifiConfigPresenterFactory implements Factory<OblatixWifiConfigPresenter> {
  private final Provider<OblatixWifiConfigContract.OblatixWifiConfigModel> model;
  private final Provider<OblatixWifiConfigContract.OblatixWifiConfigView> view;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The parameter order here, in create and in the presenter call is model, view, error handler,
   * application, image loader, app manager.
   */
  public OblatixWifiConfigPresenterFactory(
      Provider<OblatixWifiConfigContract.OblatixWifiConfigModel> modelProvider, Provider<OblatixWifiConfigContract.OblatixWifiConfigView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.view = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OblatixWifiConfigPresenter get() {
    // The providers are read at call time. A provider that returns new objects gives each
    // presenter its own copies, while a scoped one makes the presenters share them.
    return new OblatixWifiConfigPresenter(model.get(), view.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static factory method whose result behaves exactly like a constructor-built instance.
   */
  public static Factory<OblatixWifiConfigPresenter> create(
      Provider<OblatixWifiConfigContract.OblatixWifiConfigModel> modelProvider, Provider<OblatixWifiConfigContract.OblatixWifiConfigView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OblatixWifiConfigPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
